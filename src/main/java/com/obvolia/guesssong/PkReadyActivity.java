/*
 * Drives the PK lobby screen, which shows the player's diamonds, energy batteries, match record
 * and a ranking list, and opens the match screen once an opponent is found. Data arrives two ways:
 * through the PkSearchView callbacks that PropPresenter calls, and through EventBus events, with
 * energy countdown ticks coming back as SubTimeRealEvent. A diamond change is animated from the
 * previous GameUserInfoBean to the new one, sometimes after a particle explosion, and a sequence
 * counter drops callbacks left over from an older update. The activity stays registered on
 * EventBus from init to onDestroy, while the random-prop receiver is registered only between
 * onResume and onPause.
 */
package com.obvolia.guesssong;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.event.PkMatchFailEvent;
import com.obvolia.guesssong.event.PkMatchResultAdEvent;
import com.obvolia.guesssong.event.RandomPropEvent;
import com.obvolia.guesssong.event.SubTimeEvent;
import com.obvolia.guesssong.event.SubTimeRealEvent;
import com.obvolia.guesssong.event.UpdateDiamondForHeaderEvent;
import com.obvolia.guesssong.presenter.PropPresenter;
import com.obvolia.guesssong.view.PkSearchView;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.WechatUtils;
import com.obvolia.guesssong.widgets.ExplodeHomingView;
import com.obvolia.guesssong.widgets.GuideView;

import com.pavel.animationutils.AnimationUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkReadyActivity extends BaseMvpActivity<PropPresenter> implements PkSearchView {

    private ListView listView;
    private FrameLayout container;
    private FrameLayout frameWithdrawSuper;
    LinearLayout llResumeEnergy;
    LinearLayout llEnergySuper;
    private ImageView ivStartMatch;
    private TextView tvEnergyTime;
    ImageView ivUserHead;

    private TextView tvGameRule;
    private TextView tvDiamond;
    private TextView tvMoney;
    private ImageView ivBack;
    private ImageView ivDiamond;

    private TextView tvRecordTotalSession;
    private TextView tvRecordWinNum;
    private TextView tvRecordWinRate;
    private TextView tvRecordStarNum;

    FrameLayout flGuideSuper;
    GuideView guideView;
    private TextView tvCustTip;
    private TextView tvEnergyTip;



    private LottieAnimationView guideAnimationView;

    private RankListAdapter adapter;

    private ExplodeHomingView explodeHomingView;

    /**
     * Main-looper handler that carries the delayed explosion and the queued count animation;
     * onDestroy clears every callback on it.
     */
    Handler handler;
    /**
     * Last info applied by setUserGameInfo; the next call compares its diamond amount to decide
     * between animating and setting the text directly.
     */
    private GameUserInfoBean oldInfo;

    /**
     * Energy last reported by UpdateDiamondForHeaderEvent; showEnergyGuide reads it, and the code
     * treats 3 as full.
     */
    int nowEnergy = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pk_ready;
    }

    @Override
    public void init() {
        // Created first because setUserGameInfo, called at the end of init, and showExplodeEffect
        // post to it.
        handler = new PkReadyHandler(this, getMainLooper());
        // Registered for the activity's whole lifetime, so a pending sticky match event is
        // delivered as soon as this runs.
        EventBus.getDefault().register(this);

        mPresenter = new PropPresenter();
        mPresenter.attachView(this);

        container = findViewById(R.id.container);

        setViewHeight(container);
        listView = findViewById(R.id.listView);
        frameWithdrawSuper = findViewById(R.id.frameWithdrawSuper);

        llResumeEnergy = findViewById(R.id.llResumeEnergy);
        llEnergySuper = findViewById(R.id.llEnergySuper);
        ivUserHead = findViewById(R.id.ivUserHead);

        tvGameRule = findViewById(R.id.tvGameRule);
        tvDiamond = findViewById(R.id.tvDiamond);
        tvMoney = findViewById(R.id.tvMoney);
        ivBack = findViewById(R.id.ivBack);
        ivStartMatch = findViewById(R.id.ivStartMatch);
        tvEnergyTime = findViewById(R.id.tvEnergyTime);
        ivDiamond = findViewById(R.id.ivDiamond);

        tvRecordTotalSession = findViewById(R.id.tvRecordTotalSession);
        tvRecordWinNum = findViewById(R.id.tvRecordWinNum);
        tvRecordWinRate = findViewById(R.id.tvRecordWinRate);
        tvRecordStarNum = findViewById(R.id.tvRecordStarNum);

        flGuideSuper = findViewById(R.id.flGuideSuper);
        guideView = findViewById(R.id.guideView);
        guideAnimationView = findViewById(R.id.guideAnimation);
        tvCustTip = findViewById(R.id.tvCustTip);
        tvEnergyTip = findViewById(R.id.tvEnergyTip);

        explodeHomingView = findViewById(R.id.explodeHomingView);

        guideView.setOutSideCancel(true);

        // One typeface is loaded from assets and shared by the record and diamond texts.
        Typeface gTypeface = Typeface.createFromAsset(getAssets(), "font/钻石字体.ttf");
        tvRecordTotalSession.setTypeface(gTypeface);
        tvRecordWinNum.setTypeface(gTypeface);
        tvRecordWinRate.setTypeface(gTypeface);
        tvRecordStarNum.setTypeface(gTypeface);

        tvDiamond.setTypeface(gTypeface);

        adapter = new RankListAdapter();
        listView.setAdapter(adapter);

        AnimationUtils2.setClickListener(ivStartMatch, new EnergyRecoverClickListener(this));

        AnimationUtils2.setClickListener(ivBack, new PkReadyCloseClickListener(this));

        AnimationUtils2.setClickListener(tvGameRule, new PkReadyDialogClickListener(this));

        AnimationUtils2.setClickListener(frameWithdrawSuper, new PkWalletClickListener(this));

        // INVISIBLE hides the restore-energy entry but keeps its layout space.
        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        }

        AnimationUtils2.setClickListener(llResumeEnergy, new PhysicalPowerClickListener(this));

        // Asks the presenter for fresh info while showing the cached copy from BaseApplication at
        // once; setUserGameInfo ignores a null cache.
        mPresenter.loadUserInfo();
        GameUserInfoBean gameUserInfo = BaseApplication.getGameUserInfo();
        setUserGameInfo(gameUserInfo);

        // nextInt(2) yields 0 or 1, so the ad shows on about half of the openings.
        int i = new Random().nextInt(2);
        if (i == 1) {
            RewardVideoAd.getInstance().showAd(this);
        }
    }

    /**
     * Writes the diamond count and its money estimate. Values above 999999 are shown in thousands
     * with one decimal, so 1234567 becomes 1234.6k.
     */
    private void setText(int value) {
        if (value > 999999) {
            tvDiamond.setText(String.format("%.1f", value / 1000f) + "k");
        } else {
            tvDiamond.setText(value + "");
        }
        // The smaller font applies once the count passes ten million, where value/1000 exceeds
        // 10000.
        if (value / 1000f > 10000f) {
            tvDiamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp24));
        }
        tvMoney.setText("≈" + AppUtils.formatAmount(value) + getString(R.string.yuan));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Bumping the sequence makes any explosion listener that fires later see a mismatch and
        // skip posting the count animation.
        diamondUpdateSeq++;
        // Drops a pending 500 ms explosion post and any count animation still queued.
        handler.removeCallbacksAndMessages(null);
        if (diamondAnimator != null) {
            diamondAnimator.cancel();
        }
    }

    /**
     * Updates the restore entry and battery icons for a power value, then checks whether the
     * energy guide should appear.
     */
    public void setEnergyUI(int physicalPower) {

        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        } else {
            // At full energy (3) the countdown text is cleared and the restore entry is removed
            // from the layout.
            if (physicalPower == 3) {
                tvEnergyTime.setText("");
                llResumeEnergy.setVisibility(View.GONE);
            } else {
                llResumeEnergy.setVisibility(View.VISIBLE);
            }
        }
        // Each child of llEnergySuper is one battery: indexes below the power get battery8 and the
        // rest battery9, so power 2 with three children fills children 0 and 1.
        for (int i = 0; i < llEnergySuper.getChildCount(); i++) {
            // The loop index is copied into a final local so the load callback can capture it.
            final int index = i;
            GlideLoader.load(this, new GlideLoader.ImageLoadCallback() {

                @Override
                public void onLoad() {

                    getRequestManager().asBitmap().load(index < physicalPower ? R.drawable.battery8 : R.drawable.battery9)
                            .into(((ImageView) llEnergySuper.getChildAt(index)));
                }
            });

        }
        showEnergyGuide();


    }

    /**
     * Shows the energy guide overlay only while energy is below full and the energy_guide flag in
     * the GUIDE preferences is still false.
     */
    private void showEnergyGuide() {
        SharedPreferences guide = getSharedPreferences("GUIDE", MODE_PRIVATE);
        boolean getGuide = guide.getBoolean("energy_guide", false);
        if ((nowEnergy < 3) && !getGuide) {
            flGuideSuper.setVisibility(View.VISIBLE);
            // Only the energy tip is shown; the guide animation and the other tip are hidden.
            guideAnimationView.setVisibility(View.GONE);
            tvCustTip.setVisibility(View.GONE);
            tvEnergyTip.setVisibility(View.VISIBLE);
            // The overlay is adjusted from a global-layout callback on llResumeEnergy, so it runs
            // after that view has been laid out.
            llResumeEnergy.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener3(this));


            guideView.setClickToViewListener(new GuideDismissListener4(this, guide));

        }


    }


    /**
     * Formats remaining seconds as mm:ss plus the R.string.min suffix, so 125 gives 02:05. Minutes
     * are not capped, so 3700 gives 61:40, and 0 clears the text. The update is posted to the UI
     * thread, so callers may be on any thread.
     */
    public void onEnergyTimeUpdate(int time) {
        runOnUiThread(() -> {
            if (time != 0) {
                int min = (int) Math.floor(time / 60f);
                int sec = (time % 60) % 60;

                tvEnergyTime.setText((min < 10 ? "0" + min : min + "") + ":" + (sec < 10 ? "0" + sec : sec + "") + getString(R.string.min));
            } else {
                tvEnergyTime.setText("");
            }
        });
    }

    @Override
    public void setPkInfo(PkInfoBean pkInfoBean) {

        tvRecordTotalSession.setText(pkInfoBean.getTotalTimes() + "");
        tvRecordWinNum.setText(pkInfoBean.getWinTimes() + "");
        // With zero matches the rate is shown as 0% instead of being divided out. Otherwise %.0f
        // rounds it, so 2 wins of 3 gives 66.67, shown as 67%.
        if (pkInfoBean.getTotalTimes() != 0) {
            tvRecordWinRate.setText(String.format("%.0f",
                    pkInfoBean.getWinTimes() / (float) pkInfoBean.getTotalTimes() * 100) + "%");
        } else {
            tvRecordWinRate.setText("0%");
        }

        tvRecordStarNum.setText(pkInfoBean.getStart() + "");
        // Kept for searchPkOpponent_V2, which forwards it to the match screen.
        this.myPkInfoBean = pkInfoBean;

        // The new-user dialog needs four things: the newUserShow flag must be unset, withdrawNum
        // must be exactly 5, the level must be at most gradientLimit + 1, and gradientLoaded must
        // be false.
        if (!(boolean) UserPrefs.getInstance().get("newUserShow", false) && pkInfoBean.getWithdrawNum() == 5 && BaseApplication.getGameUserInfo().getTollgateNum() <= AppUtils.gradientLimit + 1 && !AppUtils.gradientLoaded) {
            if (WechatUtils.isWechatLoggedIn()) {
                Log.d("newUserTest", "已经登录微信，判断是否已经引导过新用户体现");
                // When logged in, the dialog waits for the presenter's checkUserAction callback,
                // and the flag is written only if that callback runs.
                mPresenter.checkUserAction(() -> {
                    UserPrefs.getInstance().put("newUserShow", true);
                    Log.d("newUserTest", "微信用户未引导新用户，显示弹框");
                    new ResultDialog(this, 3, 0, null).show();
                });
            } else {
                Log.d("newUserTest", "没有微信登录，先弹出引导弹框");
                // Without login the flag is written before the dialog is shown, so the dialog
                // appears only once.
                UserPrefs.getInstance().put("newUserShow", true);
                new ResultDialog(this, 3, 0, null).show();
            }
        }
    }

    /**
     * Null until setPkInfo has run.
     */
    private PkInfoBean myPkInfoBean;

    @Override
    public void setRankList(PkRankListBean pkRankListBean) {
        // Replaces the whole list rather than appending to it.
        adapter.setRecords(pkRankListBean.getRecords());
    }

    @Override
    public void searchPkOpponent_V2(SearchPkOpponentV2Bean bean) {
        // Passes the opponent data twice, once as the match info and once as the whole v2 bean,
        // along with this player's record.
        Intent intent = new Intent(this, MatchSuccessActivity.class);
        intent.putExtra("opponentInfo", bean.getPkMatchInfo());
        intent.putExtra("myPkInfo", myPkInfoBean);
        intent.putExtra("opponentInfo_v2", bean);
        startActivity(intent);
    }

    //事件：更新砖石数量只同于首页头部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamondForHeaderEvent(UpdateDiamondForHeaderEvent event) {

        // nowEnergy is set before setEnergyUI because showEnergyGuide reads it.
        nowEnergy = event.getPhysicalPower();
        setEnergyUI(event.getPhysicalPower());
        // Cancels any type-1 energy countdown before perhaps starting a new one, so at most one
        // runs from here.
        BaseApplication.getInstance().removeSubTimeEvents(1);
        // No countdown starts when nothing remains or energy is already full.
        if (event.getSurplusRenewTime() != 0 && event.getPhysicalPower() != 3) {
            SubTimeEvent subTimeEvent = new SubTimeEvent();
            subTimeEvent.type = 1;

            // Counts three seconds past the reported remainder, so 120 becomes 123.
            subTimeEvent.sec = event.getSurplusRenewTime() + 3;
            BaseApplication.getInstance().addSubTimeEventReplacing(subTimeEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubTimeRealEvent(SubTimeRealEvent subTimeRealEvent) {

        // Type 1 carries remaining seconds to display and type 2 a finished countdown; any other
        // type is ignored.
        if (subTimeRealEvent.type == 1) {
            sec(subTimeRealEvent.subTimeEvent);

        } else if (subTimeRealEvent.type == 2) {
            subOver(subTimeRealEvent.subTimeEvent);
        }
    }

    /**
     * Reacts only to the energy countdown (type 1) by removing it and requesting sign info again.
     */
    public void subOver(SubTimeEvent subTimeEvent) {
        if (subTimeEvent.type == 1) {
            BaseApplication.getInstance().removeSubTimeEvents(1);
            mPresenter.loadSignInfo();
        }
    }

    public void sec(SubTimeEvent subTimeEvent) {
        if (subTimeEvent.type == 1) {
            onEnergyTimeUpdate(subTimeEvent.sec);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once any info has been applied, the next diamond change plays the explosion and its
        // sound.
        if (oldInfo != null) {
            showExplodeEffect = true;
        }
        mPresenter.loadRedPackInfo();
        mPresenter.loadSignInfo();
        // The random-prop receiver is registered only while resumed. Its sticky subscription still
        // receives an event posted in the meantime when it registers again.
        EventBus.getDefault().register(eventTemp);

        // When gradientLoaded is set, the withdraw entry and money estimate are hidden but keep
        // their space.
        if (AppUtils.gradientLoaded) {
            frameWithdrawSuper.setVisibility(View.INVISIBLE);
            tvMoney.setVisibility(View.INVISIBLE);
        } else {
            frameWithdrawSuper.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
        }


        // The anti-addiction ad needs a stored match count that is a non-zero multiple of
        // AppUtils.retryCount and a pk_count_ad_show flag of false. If retryCount were 5, counts 5
        // and 10 would qualify. The flag defaults to true, so it must have been stored as false.
        int count = (int) UserPrefs.getInstance().get("pk_count", 0);
        boolean showed = (boolean) UserPrefs.getInstance().get("pk_count_ad_show", true);

        if (count != 0 && !showed && count % AppUtils.retryCount == 0) {

            // Setting the flag before showing makes the ad run once per qualifying count, even if
            // the screen resumes again.
            UserPrefs.getInstance().put("pk_count_ad_show", true);

            RewardVideoAd.getInstance().showRewardVideo(PkReadyActivity.this, "AntiAddiction", 0, "YOUR_AD_SLOT_ID", "", true, new PkReadyCallback(this));

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(eventTemp);
    }

    /**
     * Set on resume once info exists, and consumed by the next diamond change.
     */
    private boolean showExplodeEffect = false;

    /**
     * A separate subscriber object lets the random-prop event be registered per resume cycle,
     * apart from the activity's own registration.
     */
    public class RandomPropReceiver {

        /**
         * 获取随机道具
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void randomProp(RandomPropEvent event) {
            // Removing the sticky event stops it from being delivered again at the next onResume
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            mPresenter.loadPropStatus();
        }
    }

    private final RandomPropReceiver eventTemp = new RandomPropReceiver();


    @Deprecated
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxLoginedEvent(PkMatchFailEvent matchFailEvent) {

        // Because the event is sticky and the activity registers in init, a failure posted earlier
        // still shows this dialog when the screen is created; the event goes to the dialog
        // listener.
        new ConfirmDialog2(this, true, "匹配失败，请重新开始游戏", "关闭", "", new PkMatchFailDialogListener(this, matchFailEvent)).show();

    }

    @Deprecated
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxLoginedEvent(PkMatchResultAdEvent pkMatchResultAdEvent) {
        // Type 1 and type 0 pick different loading dialogs, and type 0 also passes the
        // double-award value; any other type shows nothing.
        if (pkMatchResultAdEvent.type == 1) {
            new LoadingDialog(this, 1).show();
        }
        if (pkMatchResultAdEvent.type == 0) {
            new LoadingDialog(this, 2, pkMatchResultAdEvent.doubleAward).show();
        }

        // Removed so that a later registration does not receive it again.
        EventBus.getDefault().removeStickyEvent(pkMatchResultAdEvent);
    }

    @Override
    public void getAProp(int useRefreshRealCount) {
        // The count is turned into a prize type by PrizeType.fromValue.
        new PrizeDialog(this, PrizeDialog.PrizeType.fromValue(useRefreshRealCount), 1
        ).show();
    }

    @Override
    public void setUserGameInfo(GameUserInfoBean gameUserInfo) {

        // Null info leaves the screen unchanged.
        if (gameUserInfo == null) {
            return;
        }

        // Each call starts a new update: the guard is reset, and the sequence number taken here is
        // what the explosion listener later compares.
        isRunAnimation = false;
        final int updateSeq = ++diamondUpdateSeq;

        GlideLoader.load(ivUserHead, new UserHeadImageLoader(this));

        // Animates only when a previous value exists and differs; the first call, or an unchanged
        // amount, takes the else branch and sets the text directly.
        if (oldInfo != null && oldInfo.getDiamondAmount() != gameUserInfo.getDiamondAmount()) {
            // The runnable may run after the fields below have been updated, so it uses these copies
            boolean withExplodeEffect = showExplodeEffect;
            GameUserInfoBean previousInfo = oldInfo;
            Runnable runnable1 = () -> {
                if (withExplodeEffect) {
                    SoundPlayer.getInstance().playSound(R.raw.lttl);
                }
                // Counts from the old amount to the new one over one second, slowing toward the
                // end, with every frame going through setText.
                ValueAnimator animator = ValueAnimator.ofInt(previousInfo.getDiamondAmount(), gameUserInfo.getDiamondAmount());
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    setText(value);

                });
                // Stored so that onDestroy can cancel a running animation.
                diamondAnimator = animator;
                animator.start();
            };

            // The flag is consumed here, so only the first change after it was set plays the
            // explosion.
            if (withExplodeEffect) {
                showExplodeEffect = false;
                // The particle count comes from the gain, so old 1000 and new 7000 pass 6000; the
                // count animation starts only from the listener.
                showExplodeEffect((gameUserInfo.getDiamondAmount() - oldInfo.getDiamondAmount()), () -> {

                    // The isRunAnimation guard lets the listener post the count animation at most
                    // once per update, and only while no newer update has arrived.
                    if (isRunAnimation || updateSeq != diamondUpdateSeq) {
                        return;
                    }
                    isRunAnimation = true;
                    handler.post(runnable1);

                });
            } else {
                // Without the explosion the animation starts at once, on the calling thread.
                runnable1.run();
            }
            oldInfo = gameUserInfo;
        } else {
            // The explosion flag is cleared even though the amount did not change.
            showExplodeEffect = false;
            setText(gameUserInfo.getDiamondAmount());
            oldInfo = gameUserInfo;
        }

    }

    private boolean isRunAnimation = false;

    /**
     * Incremented for each update and in onDestroy; a listener holding an older value does
     * nothing.
     */
    private int diamondUpdateSeq = 0;

    /**
     * The most recent count animation, so onDestroy can cancel it.
     */
    private ValueAnimator diamondAnimator;

    /**
     * The explosion is posted on handler with a 500 ms delay, so onDestroy's
     * removeCallbacksAndMessages cancels it while it is still pending.
     */
    public void showExplodeEffect(int number, ExplodeHomingView.ExplodeListener listener) {
        handler.postDelayed(() -> {
            Log.d("MainActivity", "获得钻石数量：" + number);

            // Scales the particle count from the gained diamonds and clamps it to 5..15. 6000
            // gives 7.5, truncated to 7, 10000 or more gives 15, and anything below about 4667,
            // including a loss, gives 5.
            float v = ((number - 2000f) / 8000f) * 15;
            if (v < 5) {
                v = 5;
            }
            if (v > 15) {
                v = 15;
            }

            explodeHomingView.explode(ivDiamond, (int) v, listener);
        }, 500);

    }

    /**
     * Presenter errors are ignored on this screen.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * Backs the ranking ListView with a list it owns, filled by setRecords.
     */
    class RankListAdapter extends BaseAdapter {

        private final List<PkRankListBean.RecordsBean> records;

        public RankListAdapter() {
            records = new ArrayList<>();
        }

        /**
         * Clears the owned list, copies the new records in and redraws the rows.
         */
        public void setRecords(List<PkRankListBean.RecordsBean> records) {
            this.records.clear();
            this.records.addAll(records);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled: a row is inflated only when no convertView is passed, so every
            // view below is set again on each call.
            if (convertView == null) {
                // Inflated with a null parent, so the layout params on the XML root are not
                // applied.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_list, null);
            }

            PkRankListBean.RecordsBean recordsBean = records.get(position);

            ImageView ivRank = convertView.findViewById(R.id.ivRank);
            TextView tvRank = convertView.findViewById(R.id.tvRank);

            CircleImageView civHead = convertView.findViewById(R.id.civHead);
            TextView tvNickName = convertView.findViewById(R.id.tvNickName);
            TextView tvStarNum = convertView.findViewById(R.id.tvStarNum);

            // The avatar is loaded by URL through Glide into the circular image.
            GlideLoader.load(civHead, new GlideLoader.ImageLoadCallback() {
                @Override
                public void onLoad() {
                    getRequestManager().load(recordsBean.getAvatar()).into(civHead);

                }
            });

            tvNickName.setText(recordsBean.getNickname());

            tvRank.setText((position + 1) + "");
            tvStarNum.setText(recordsBean.getStart() + "");
            // Both rank views are reset before the switch, since a recycled row may come from a
            // top-three position.
            tvRank.setVisibility(View.INVISIBLE);
            ivRank.setVisibility(View.VISIBLE);
            // Positions 0 to 2 show the medal images t1 to t3; from the fourth row on the number
            // is shown, so position 3 shows 4.
            switch (position) {

                case 0:
                    ivRank.setImageResource(R.drawable.t1);
                    break;
                case 1:
                    ivRank.setImageResource(R.drawable.t2);
                    break;
                case 2:
                    ivRank.setImageResource(R.drawable.t3);
                    break;
                default:
                    ivRank.setVisibility(View.INVISIBLE);
                    tvRank.setVisibility(View.VISIBLE);
                    break;
            }


            return convertView;
        }
    }
}
