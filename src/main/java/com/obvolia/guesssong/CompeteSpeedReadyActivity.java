/*
 * Drives the screen shown before a speed-mode round: it shows the player's diamonds, energy and
 * best record, and the start button leads to a round whose audio is cached first. HomePresenter
 * loads data and calls back through the SpeedModeView methods (setUserGameInfo, queryBestRecord,
 * startSpeedMode), which update the views. The energy countdown is a type-1 SubTimeEvent kept in
 * BaseApplication; ticks and its end arrive as SubTimeRealEvent on EventBus. A diamond change is
 * shown as a one-second count-up, preceded by an explode effect when the change is first seen
 * after onResume. The activity stays registered on EventBus from init to onDestroy, while
 * eventTemp is registered only between onResume and onPause.
 */
package com.obvolia.guesssong;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.SpeedBestInfoBean;
import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.view.SpeedModeView;
import com.obvolia.guesssong.presenter.HomePresenter;
import com.obvolia.guesssong.event.RandomPropEvent;
import com.obvolia.guesssong.event.SpeedResultAdEvent;
import com.obvolia.guesssong.event.SubTimeEvent;
import com.obvolia.guesssong.event.SubTimeRealEvent;
import com.obvolia.guesssong.event.UpdateDiamondForHeaderEvent;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.util.LoadingDialog;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.WechatUtils;
import com.obvolia.guesssong.widgets.ExplodeHomingView;
import com.obvolia.guesssong.widgets.GuideView;
import com.pavel.animationutils.AnimationUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompeteSpeedReadyActivity extends BaseMvpActivity<HomePresenter> implements SpeedModeView {
    /**
     * Key returned by MusicPlayer.cacheMusic in startSpeedMode; onDestroy passes it to
     * removeCallback, and it stays null if no round was started.
     */
    String hashCode;

    /**
     * Main-looper handler that runs the delayed explode effect and the count-up; onDestroy clears
     * all of its pending work.
     */
    Handler handler;
    private ImageView ivStartMatch;
    private ImageView ivBack;
    LinearLayout llResumeEnergy;
    LinearLayout llEnergySuper;
    private TextView tvEnergyTime;
    private ImageView ivDiamond;

    private TextView tv_average_time;
    private TextView tv_right_wins;
    private TextView tv_accuracy;
    ImageView ivUserHead;
    private TextView tvDiamond;
    private TextView tvMoney;
    private FrameLayout frameWithdrawSuper;
    GuideView guideView;
    FrameLayout flGuideSuper;
    private LottieAnimationView guideAnimationView;
    private ExplodeHomingView explodeHomingView;
    /**
     * Last user info drawn; setUserGameInfo compares its diamond amount with the new one to decide
     * whether to animate, and always replaces it with the new value.
     */
    private GameUserInfoBean oldInfo;
    private TextView tvCustTip;
    private TextView tvEnergyTip;
    /**
     * Set in onResume once oldInfo exists and consumed by the next setUserGameInfo, so only the
     * first diamond change after returning gets the explode effect and sound.
     */
    private boolean showExplodeEffect = false;
    private boolean isRunAnimation = false;
    /**
     * Incremented on every setUserGameInfo call; an explode listener starts its count-up only if
     * the number it captured still matches, so a newer update drops older animations.
     */
    private int diamondUpdateSeq = 0;
    private FrameLayout container;
    /**
     * Separate subscriber for the sticky RandomPropEvent, so that event is handled only while the
     * screen is resumed.
     */
    private final RandomPropEventSubscriber eventTemp = new RandomPropEventSubscriber();

    @Override
    public void getAProp(int type) {
        // Shows one prize of the given prop type.
        new PrizeDialog(this, PrizeDialog.PrizeType.fromValue(type), 1).show();
    }


    @Override
    public void init() {
        handler = new CompeteSpeedHandler(this, getMainLooper());

        // Registered for the whole life of the activity, so header and countdown events keep
        // updating the views even while it is paused.
        EventBus.getDefault().register(this);
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        container = findViewById(com.google.android.material.R.id.container);
        setViewHeight(container);
        frameWithdrawSuper = findViewById(R.id.frame_withdraw_super);
        llResumeEnergy = findViewById(R.id.ll_resume_energy);
        llEnergySuper = findViewById(R.id.ll_energy_super);

        ivUserHead = findViewById(R.id.iv_user_head);
        tvDiamond = findViewById(R.id.tv_diamond);
        tvMoney = findViewById(R.id.tv_money);
        ivBack = findViewById(R.id.iv_back);
        ivStartMatch = findViewById(R.id.iv_start_match);
        tvEnergyTime = findViewById(R.id.tv_energy_time);
        ivDiamond = findViewById(R.id.iv_diamond);
        tv_average_time = findViewById(R.id.tv_average_time);
        tv_right_wins = findViewById(R.id.tv_right_wins);
        tv_accuracy = findViewById(R.id.tv_accuracy);
        flGuideSuper = findViewById(R.id.fl_guide_super);
        guideView = findViewById(R.id.guide_view);
        guideAnimationView = findViewById(R.id.guide_animation_view);
        tvCustTip = findViewById(R.id.tv_cust_tip);
        tvEnergyTip = findViewById(R.id.tv_energy_tip);
        explodeHomingView = findViewById(R.id.explode_homing_view);

        guideView.setOutSideCancel(true);

        // One typeface object is shared by the three record fields and the diamond count.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/钻石字体.ttf");
        tv_average_time.setTypeface(typeface);
        tv_right_wins.setTypeface(typeface);
        tv_accuracy.setTypeface(typeface);
        tvDiamond.setTypeface(typeface);

        AnimationUtils2.setOnClickWithAnimation(ivStartMatch, new CompeteSpeedClick(this));
        AnimationUtils2.setOnClickWithAnimation(ivBack, new CompeteSpeedCloseClick(this));
        AnimationUtils2.setOnClickWithAnimation(frameWithdrawSuper, new CompeteWalletClick(this));
        // With sessionFlag set, the recover-energy row is hidden but keeps its space; setEnergyUI
        // applies the same rule on every energy update.
        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        }
        AnimationUtils2.setOnClickWithAnimation(llResumeEnergy, new PhysicalPowerClickListener3(this));

        // Draws the cached info at once and sets oldInfo, so the reload started in onResume can
        // animate any difference.
        setUserGameInfo(BaseApplication.getGameUserInfo());


        // nextInt(2) returns 0 or 1, so the ad is shown on about half of the entries.
        if (new Random().nextInt(2) == 1) {
            RewardVideoAd.getInstance().showAd(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed explode effect and any posted count-up, so neither touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        MusicPlayer.getInstance().removeCallback(hashCode);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Formats seconds as two-digit minutes and seconds, then the suffix string: 125 gives min 2
     * and sec2 5, so "02:05". Zero clears the text. Runs through runOnUiThread, so any thread may
     * call it.
     */
    public void onEnergyTimeUpdate(int sec) {
        runOnUiThread(() -> {
            if (sec != 0) {
                int min = (int) Math.floor(sec / 60.0f);
                int sec2 = sec % 60;
                tvEnergyTime.setText((min < 10 ? "0" + min : min + "") +
                        ":" + (sec2 < 10 ? "0" + sec2 : sec2 + "") + getString(2131689769));
            } else {
                tvEnergyTime.setText("");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A sticky RandomPropEvent posted while paused stays stored and is delivered when onResume
        // registers eventTemp again.
        EventBus.getDefault().unregister(eventTemp);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Once info has been shown, the reload below triggers the explode effect if the diamond
        // amount changed while the user was away.
        if (oldInfo != null) {
            showExplodeEffect = true;
        }

        mPresenter.loadUserGameInfo();
        mPresenter.loadBestRecord();
        EventBus.getDefault().register(eventTemp);

        if (AppUtils.gradientLoaded) {
            frameWithdrawSuper.setVisibility(View.INVISIBLE);
            tvMoney.setVisibility(View.INVISIBLE);
        } else {
            frameWithdrawSuper.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
        }


        // The anti-addiction ad runs when the speed-round count is nonzero, a multiple of
        // AppUtils.retryCount (with 3: at 3, 6, 9…) and the flag is false; the flag is set to true
        // first, so it does not repeat for the same count.
        int count = (int) UserPrefs.getInstance().get("speed_count", 0);
        boolean show = (boolean) UserPrefs.getInstance().get("speed_count_ad_show", true);
        if (count != 0 && !show && count % AppUtils.retryCount == 0) {
            UserPrefs.getInstance().put("speed_count_ad_show", true);
            RewardVideoAd.getInstance().showRewardVideo(this, "AntiAddiction", 0, "000000000", "", true, new CompeteEmptyCallback(this));
        }
    }


    /**
     * Values above 999999 are shown in thousands with one decimal: 1234567 becomes "1234.6k". The
     * size is reduced only when value / 1000 exceeds 10000, i.e. above 10,000,000. The money line
     * always uses the exact value.
     */
    private void setText(int tvDiamond_number) {
        if (tvDiamond_number > 999999) {

            tvDiamond.setText(String.format("%.1f", tvDiamond_number / 1000f) + "k");
        } else {
            tvDiamond.setText("" + tvDiamond_number);
        }

        if (tvDiamond_number / 1000f > 10000) {
            tvDiamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131100388));
        }


        tvMoney.setText("≈" + AppUtils.formatAmount(tvDiamond_number) + getString(2131689933));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamondForHeaderEvent(UpdateDiamondForHeaderEvent event) {
        // Stored for showEnergyGuide, which setEnergyUI calls next.
        this.nowEnergy = event.getPhysicalPower();
        setEnergyUI(event.getPhysicalPower());

        // Replaces the energy countdown: the old type-1 timer is removed first, and a new one is
        // added only while energy is below the full value 3 and renew time remains; 3 extra
        // seconds are added, so 57 becomes 60.
        BaseApplication.getInstance().removeSubTimeEvents(1);
        if (event.getSurplusRenewTime() != 0 && event.getPhysicalPower() != 3) {
            SubTimeEvent event2 = new SubTimeEvent();
            event2.type = 1;
            event2.sec = event.getSurplusRenewTime() + 3;

            BaseApplication.getInstance().addSubTimeEventReplacing(event2);
        }

    }

    @Override
    public void queryBestRecord(SpeedBestInfoBean bean) {
        tv_accuracy.setText(bean.getCorrectRate() + "%");
        tv_right_wins.setText(bean.getAnswerNum() + "");
        tv_average_time.setText(bean.getAvgTime() + "s");

        boolean newUserShow = (boolean) UserPrefs.getInstance().get("newUserShow", false);
        if (!newUserShow && bean.getWithdrawNum() == 5 && BaseApplication.getGameUserInfo().getTollgateNum() <= AppUtils.gradientLimit + 1 && !AppUtils.gradientLoaded) {
            if (WechatUtils.isWechatLoggedIn()) {
                //已登录微信
                Log.d("newUserTest", "已经登录微信，判断是否已经引导过新用户体现");
                mPresenter.checkNewUserWithdraw(() -> {
                    UserPrefs.getInstance().put("newUserShow", true);
                    Log.d("newUserTest", "微信用户未引导新用户，显示弹框");
                    new ResultDialog(this, 3, 0, null).show();
                });
            } else {
                //未登录微信
                UserPrefs.getInstance().put("newUserShow", true);
                Log.d("newUserTest", "没有微信登录，先弹出引导弹框");
                new ResultDialog(this, 3, 0, null).show();
            }
        }
    }


    /**
     * Energy from the latest header event; stays 0 until the first one arrives.
     */
    int nowEnergy = 0;

    /**
     * sessionFlag takes precedence; otherwise full energy (3) removes the row and clears the timer
     * text. Each child of llEnergySuper gets its own icon load with its index and the energy
     * count.
     */
    public void setEnergyUI(int num) {
        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        } else if(num == 3){
            tvEnergyTime.setText("");
            llResumeEnergy.setVisibility(View.GONE);
        } else {
            llResumeEnergy.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < llEnergySuper.getChildCount(); i++) {
            GlideLoader.load(this, new EnergyIconLoader2(this, num, i));
        }
        showEnergyGuide();
    }

    /**
     * One-time energy guide, remembered under energy_guide in the GUIDE preferences; it is shown
     * only while energy is below 3 and the flag is false, using the energy-tip text instead of the
     * animation and custom tip.
     */
    private void showEnergyGuide() {
        SharedPreferences sharedPreferences = getSharedPreferences("GUIDE", Context.MODE_PRIVATE);
        boolean energy_guide = sharedPreferences.getBoolean("energy_guide", false);
        if (nowEnergy < 3 && !energy_guide) {
            flGuideSuper.setVisibility(View.VISIBLE);
            guideAnimationView.setVisibility(View.GONE);
            tvCustTip.setVisibility(View.GONE);
            tvEnergyTip.setVisibility(View.VISIBLE);
            llResumeEnergy.getViewTreeObserver().addOnGlobalLayoutListener(
                    new CompeteGuideLayoutListener(this));
            guideView.setClickToViewListener(new CompeteGuideCallback(this, sharedPreferences));
        }
    }

    @Override
    public void startSpeedMode(SpeedInfoBean extra, ArrayList<SpeedTopicBean> topicList) {
        Dialog loadingDialog = LoadingDialog.showLoadingDialogWithCancel(this, "加载资源中...", false);
        loadingDialog.show();
        List<String> list = new ArrayList<>();
        for (SpeedTopicBean entityBean : topicList) {
            list.add(entityBean.getUrl());
        }
        loadingDialog.setOnCancelListener(new CompeteCancelListener(this));
        hashCode = MusicPlayer.getInstance().cacheMusic(list, 0, 2,
                new SpeedResourceCallback(this, loadingDialog, extra, topicList));
    }

    public void showExplodeEffect(int ex, ExplodeHomingView.ExplodeListener listener) {
        // Runs 500 ms later. Duration is (ex − 2000) / 8000 × 15, clamped to 5–15: 6000 gives 7.5,
        // cast to 7; 4000 or less gives 5; 10000 or more gives 15.
        handler.postDelayed(() -> {
            Log.d("MainActivity", "获得钻石数量：" + ex);
            float duration = (ex - 2000f) / 8000f * 15f;
            if (duration < 5) {
                duration = 5f;
            }
            if (duration > 15) {
                duration = 15f;
            }
            explodeHomingView.explode(ivDiamond, (int) duration, listener);
        }, 500);
    }


    @Override
    public void setUserGameInfo(GameUserInfoBean gameUserInfo) {
        if (gameUserInfo == null) {
            return;
        }
        isRunAnimation = false;
        // Captured so the explode listener below can tell whether a newer call replaced this one.
        final int updateSeq = ++diamondUpdateSeq;
        GlideLoader.load(ivUserHead, new CompeteAvatarLoader(this));



        if (this.oldInfo != null && this.oldInfo.getDiamondAmount() != gameUserInfo.getDiamondAmount()) {
            // Copied into locals because oldInfo is overwritten below before the runnable runs.
            boolean isEX = showExplodeEffect;
            GameUserInfoBean info = oldInfo;
            Runnable runnable = () -> {
                if (isEX) {
                    SoundPlayer.getInstance().playSound(2131623941);
                }
                // Counts from the previous amount to the new one over one second, rewriting the
                // text on every frame.
                ValueAnimator animator = ValueAnimator.ofInt(info.getDiamondAmount(), gameUserInfo.getDiamondAmount());
                animator.setDuration(1000);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(valueAnimator -> {
                    int i = (int) valueAnimator.getAnimatedValue();
                    setText(i);
                });
                animator.start();
            };


            // isRunAnimation lets the count-up run once, and only while no newer update has
            // arrived. It is reset at the start of each call.
            if (isEX) {
                showExplodeEffect = false;
                // Negative when diamonds dropped; showExplodeEffect then clamps the duration to 5.
                int diamondGet = gameUserInfo.getDiamondAmount() - oldInfo.getDiamondAmount();
                showExplodeEffect(diamondGet, () -> {
                    if (!isRunAnimation && updateSeq == diamondUpdateSeq) {
                        isRunAnimation = true;
                        handler.post(runnable);
                    }
                });
            } else {
                runnable.run();
            }
            oldInfo = gameUserInfo;
        } else {
            showExplodeEffect = false;
            setText(gameUserInfo.getDiamondAmount());
            oldInfo = gameUserInfo;
        }
    }


    @Override
    public int getLayoutId() {
        return 2131427356;
    }

    @Override
    public void onError(Throwable e) {

    }


    public void subOver(SubTimeEvent event) {
        // When the energy countdown ends, its timer is removed and user info is reloaded.
        if (event.type == 1) {
            BaseApplication.getInstance().removeSubTimeEvents(1);
            mPresenter.loadUserGameInfo();
        }
    }

    public void sec(SubTimeEvent event) {
        // Each countdown tick rewrites the energy timer text.
        if (event.type == 1) {
            onEnergyTimeUpdate(event.sec);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubTimeRealEvent(SubTimeRealEvent event) {
        // Type 1 is a tick and type 2 the end of a timer; other types are ignored.
        switch (event.type) {
            case 1:
                sec(event.subTimeEvent);
                break;
            case 2:
                subOver(event.subTimeEvent);
                break;
        }
    }

    public class RandomPropEventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void randomProp(RandomPropEvent event) {
            // The sticky event is removed so it is handled once, not again at the next
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            mPresenter.loadPropStatus();
        }
    }


    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWxLoginedEvent(SpeedResultAdEvent event) {
        // Type 1 and type 0 open the loading dialog in different modes, type 0 with the
        // double-award value; the sticky event is removed afterwards so registering again does not
        // replay it.
        if (event.type == 1) {
            new com.obvolia.guesssong.dialog.LoadingDialog(this, 1).show();
        }
        if (event.type == 0) {
            new com.obvolia.guesssong.dialog.LoadingDialog(this, 2, event.doubleAward).show();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
