/*
 * Drives the game's home screen. init binds views, click handlers and the EventBus subscription,
 * starts a session through the presenter, and asks for rank data five seconds later. The presenter
 * answers through the view callbacks (setUserGameInfo, setHomeInfo, couldSignIn, drawsHint,
 * invisibleOnline), which update the diamond total, avatars, the energy slots and two marquee
 * strips. Countdown ticks and endings arrive as SubTimeRealEvent on the main thread and are routed
 * by type: type 1 is the energy-recovery timer and type 2 is the online-reward timer. oldInfo is
 * shared by onResume and setUserGameInfo to decide whether the diamond count is animated, redrawn
 * or left alone. The handler created in init carries all delayed work and is cleared in onDestroy.
 */
package com.obvolia.guesssong;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.contract.BaseView2;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.dialog.SignInDialog;
import com.obvolia.guesssong.dialog.TaskDialog;
import com.obvolia.guesssong.event.RealTimeUpdateVersionEvent;
import com.obvolia.guesssong.event.SubTimeEvent;
import com.obvolia.guesssong.event.SubTimeRealEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.event.UpdateDiamondForHeaderEvent;
import com.obvolia.guesssong.event.UpdateVersionEvent;
import com.obvolia.guesssong.event.UpdateWaitWithInfoEvent;
import com.obvolia.guesssong.event.WxLoginedEvent;
import com.obvolia.guesssong.presenter.MainPresenter2;
import com.obvolia.guesssong.view.HomeView;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.ScreenUtils;
import com.obvolia.guesssong.util.UpdateDialogHelper;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.WechatUtils;
import com.obvolia.guesssong.widgets.BackEffectsView;
import com.obvolia.guesssong.widgets.ExplodeHomingView;
import com.pavel.animationutils.AnimationUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏主界面
 */

public class MainActivity extends BaseMvpActivity<MainPresenter2> implements HomeView, BaseView2 {
    static final int MARQUEE_INFO = 1005;
    private static final int WHAT_CAN_SIGN = 1003;
    private static final int WHAT_CAN_GET_RED_PACK = 1004;
    private TextView tvRedPacketHint;
    private TextView tvEnergyTime;
    private TextView tvDiamond;
    /**
     * Filled by drawsHint from the presenter and null until that first call;
     * setMarqueeInfoTextShow picks a random entry from it each time it runs.
     */
    private List<DrawsHintsBean> drawsHintsList;
    private TextView tvMoney;
    private TextView tvOnlineTime;
    private TextView tvMyCustoms;
    private TextView tvDefualtUserNum;
    private TextView tvPkUserNum;
    private BackEffectsView backEffectsView;
    /**
     * Set to true only when the online countdown reaches zero, and back to false on every nonzero
     * tick.
     */
    boolean canGetOnline = false;
    private LinearLayout llResumeEnergy;
    private LinearLayout llInLineRedPacket;
    /**
     * Last energy value passed to setEnergyUI; the value 3 is treated as a full bar.
     */
    private int nowEnergy = 0;
    ImageView ivUserHead, iv_MarqueeTextView_info;
    private TextView tv_MarqueeTextView_info;
    CircleImageView ivDefualtUser1;
    CircleImageView ivDefualtUser2;
    CircleImageView ivDefualtUser3;
    CircleImageView ivPkUser1;
    CircleImageView ivPkUser2;
    CircleImageView ivPkUser3;
    LinearLayout llEnergySuper;
    LinearLayout ll_MarqueeTextView;
    LinearLayout ll_MarqueeTextView_info;
    private FrameLayout frameWithdrawSuper;
    private FrameLayout flItemEmigrated;
    private FrameLayout flItem1v1PK;
    private FrameLayout flItemSpeed;

    private RelativeLayout rl_marquee;

    private FrameLayout container;

    private ExplodeHomingView explodeHomingView;//点击领取金币球爆炸效果

    private LottieAnimationView inLineAnimationView;//金币在线激活闪动效果

    private FrameLayout flItemSign;
    private FrameLayout flItemTask;

    /**
     * Last user info that was drawn. onResume compares it by reference to skip a redraw, and
     * setUserGameInfo uses its diamond amount as the start value of the count-up animation.
     */
    private GameUserInfoBean oldInfo;
    /**
     * Created in init; the delayed rank load, the update dialog and the explode effect are posted
     * here, and onDestroy drops all of them.
     */
    Handler handler;

    private ImageView ivDiamond;
    private ImageView ivInlineRedpack;

    private int actualMoney; //真实的RMB
    /**
     * Both auto-show flags only ever change from false to true, so each automatic dialog opens at
     * most once for this activity instance.
     */
    private boolean firstOpenAutoShowSign = false;//第一次打开主界面，如果可以签到，自动打开签到弹窗
    private boolean isAutoShowedTask = false;//自动打开任务中心弹窗

    private static final int PERMISSION_REQUEST = 0x01;

    int marqueeDuration = 30000; //跑马灯间隔时间

    /**
     * Set by the sticky UpdateVersionEvent and consumed in onResume, which resets it before
     * posting the update dialog.
     */
    private boolean showUpdate = false;

    /**
     * Storage permissions checked by checkPermission just before the update dialog is shown.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();
    /**
     * 权限检测
     */
    private void checkPermission() {
        // Cleared first so that a second call does not re-request permissions found missing on an
        // earlier call.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        /**
         * 判断是否为空
         */
        if (!mPermissionList.isEmpty()) {//请求权限方法
            // This local array shadows the field and holds only the denied entries; for example,
            // if read is granted and write is not, only write is requested. The result reaches
            // onRequestPermissionsResult, which just defers to super.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(MainActivity.this, permissions, PERMISSION_REQUEST);
        }
    }
    // 跑马灯动画
    final void setMarqueeInfoTextShow() {
        // The strip is made visible even when there are no hints; with a null or empty list it
        // keeps whatever text and icon it showed before.
        ll_MarqueeTextView_info.setVisibility(View.VISIBLE);
        if (null != drawsHintsList && drawsHintsList.size() > 0) {
            // Index in [0, size), so any entry can be chosen, including the same one twice in a
            // row.
            int index = new Random().nextInt(drawsHintsList.size());
            String avatarUrl = drawsHintsList.get(index).getAvatarUrl();
            String nickName = drawsHintsList.get(index).getNickName();
            int actualMoney = drawsHintsList.get(index).getActualMoney();
            // The icon is loaded only for a non-empty URL; otherwise the previous avatar stays in
            // place.
            if (!TextUtils.isEmpty(avatarUrl))
                GlideLoader.run(iv_MarqueeTextView_info, new MarqueeIconLoader(this, avatarUrl));
            // Text is the user label, the nickname in curly quotes, the level label, the raw
            // integer amount from the bean, and the currency unit.
            tv_MarqueeTextView_info.setText(getString(R.string.user) +"\u201c" +  nickName +"\u201d" + getString(R.string.getMoneyLevel) + actualMoney + getString(R.string.money));
        }
        // The second strip's animation is started on every call, so both strips cycle together.
        setMarqueeTextViewShow();
        // 1.加载动画效果
        Animation in = AnimationUtils.loadAnimation(this, R.anim.marquee_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.marquee_out);
        // 2.设置动画结束后的效果
        in.setFillAfter(true);
        in.setFillEnabled(true);
        out.setFillAfter(true);
        out.setFillEnabled(true);
        //3.设置动画
        ll_MarqueeTextView_info.setAnimation(in);
        // 4.设置动画
        // in 事件
        in.setAnimationListener(new MarqueeStartListener(this, out));

        // out 事件
        out.setAnimationListener(new MarqueeEndListener(this));

        //5.启动动画
        in.start();
    }

    /**
     * Mirror of the info strip with the order reversed: the exit animation runs first and its
     * listener holds the entry animation.
     */
    private void setMarqueeTextViewShow() {
        ll_MarqueeTextView.setVisibility(View.VISIBLE);

        // 1.加载动画效果
        Animation in = AnimationUtils.loadAnimation(this, R.anim.marquee_in2);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.marquee_out2);

        //2.设置动画
        ll_MarqueeTextView.setAnimation(out);

        // 3.设置动画
        // out 事件
        out.setAnimationListener(new MarqueeRepeatListener(this, in));
        // in 事件
        in.setAnimationListener(new MarqueeAnimationListener2(this));

        //4.启动动画
        out.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_comgame;
    }

    //上下金额递增动画效果是否触发
    boolean isRunAnimation = false;

    private boolean isShowAdve = false; //使用广告
    private int delay = 1;

    /**
     * 显示钻石数量及折算金额
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setText(int currentDiamond) {
        // Values above 999999 are shown in thousands with one decimal, using the default locale;
        // for example, 1234567 becomes 1234.567 and is shown as "1234.6k".
        if (currentDiamond > 999999) {
            tvDiamond.setText(String.format("%.1f", (float) (currentDiamond / 1000.0F)) + "k");
        } else {
            tvDiamond.setText("" + currentDiamond);
        }
        // The font shrinks only above 10,000,000 diamonds (for example, 12,000,000 / 1000 = 12000
        // > 10000). Nothing here restores the larger size once it has been set.
        if ((currentDiamond / 1000.0F) > 10_000) {
            tvDiamond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        }
        // The approximate money value comes from AppUtils.formatAmount applied to the raw diamond
        // count, prefixed with "≈".
        tvMoney.setText("≈" + AppUtils.formatAmount(currentDiamond) + getString(R.string.money));
    }

    public void killAppProcess() {
        //注意：不能先杀掉主进程，否则逻辑代码无法继续执行，需先杀掉相关进程最后杀掉主进程
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        // Every process other than the current one is killed first. The current pid is skipped so
        // that the loop can finish before its own process ends.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // Back press does not finish the activity itself; the confirm dialog's listener decides
        // what a "yes" does.
        String negativeAction = getString(R.string.no);
        Dialog dialog = new ConfirmDialog2(this, true, getString(R.string.are_you_sure),
                getString(R.string.yes), negativeAction, new ClearCacheDialogListener(this));
        dialog.show();
    }

    /**
     * When the sign-in dialog is cancelled, settings are reloaded and the task dialog opens once.
     * A user who is not logged in gets a MessageEvent("show") posted for another subscriber to act
     * on.
     */
    private void showSignInDialog() {
        //已登录微信则弹出签到弹窗，否则通知弹出登录
        if (WechatUtils.isWechatLoggedIn()) {
            Dialog signInDialog = new SignInDialog(this);
            signInDialog.setOnCancelListener(dialog1 -> {
                mPresenter.loadSettings();
                if(!isAutoShowedTask){
                    isAutoShowedTask = true;
                    showTaskDialog();
                }
            });
            signInDialog.show();
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }

    public void showTaskDialog() {
        // The task dialog is skipped entirely while AppUtils.gradientLoaded is true, the same flag
        // onResume uses to hide the money UI.
        if(!AppUtils.gradientLoaded){
            Dialog taskDialog = new TaskDialog(this);
            taskDialog.show();
            taskDialog.setOnCancelListener(new DialogCancelListener4(this));
        }
    }

    @Override
    public void isSightseer(boolean isSightseer) {
    }

    @Override
    public void init() {
        //注册presenter
        mPresenter = new MainPresenter2();
        mPresenter.attachView(this);
        // The handler is bound to the looper of the calling thread. Its posted tasks touch views,
        // so init has to run on the UI thread.
        handler = new MarqueeHandler(this, Looper.myLooper());
        //获取屏幕分辨率
        ScreenUtils.initScreenInfo(this);

        //当前再主界面所有的控件控件
        tvRedPacketHint = findViewById(R.id.tv_redpacket_hint);
        tvEnergyTime = findViewById(R.id.tv_energy_time);
        tvDiamond = findViewById(R.id.tv_diamond);
        tvMoney = findViewById(R.id.tv_money);
        tvOnlineTime = findViewById(R.id.tv_online_time);
        tvMyCustoms = findViewById(R.id.tv_my_customs);
        tvDefualtUserNum = findViewById(R.id.tv_defualt_user_num);
        tvPkUserNum = findViewById(R.id.tv_pk_user_num);
        backEffectsView = findViewById(R.id.back_effects_view);
        ivDefualtUser1 = findViewById(R.id.iv_defualt_user_1);
        ivDefualtUser2 = findViewById(R.id.iv_defualt_user_2);
        ivDefualtUser3 = findViewById(R.id.iv_defualt_user_3);
        ivPkUser1 = findViewById(R.id.iv_pk_user_1);
        ivPkUser2 = findViewById(R.id.iv_pk_user_2);
        ivPkUser3 = findViewById(R.id.iv_pk_user_3);
        llEnergySuper = findViewById(R.id.ll_energy_super);
        llResumeEnergy = findViewById(R.id.ll_resume_energy);
        llInLineRedPacket = findViewById(R.id.ll_inline_red_packet);
        ivUserHead = findViewById(R.id.iv_user_head);
        ivDiamond = findViewById(R.id.iv_diamond);
        ivInlineRedpack = findViewById(R.id.iv_inline_redpack);
        frameWithdrawSuper = findViewById(R.id.frame_withdraw_super);
        flItemEmigrated = findViewById(R.id.fl_item_emigrated);
        flItem1v1PK = findViewById(R.id.fl_item_1v1pk);
        flItemSpeed = findViewById(R.id.fl_item_speed);
        ll_MarqueeTextView = findViewById(R.id.ll_MarqueeTextView);
        ll_MarqueeTextView_info = findViewById(R.id.ll_MarqueeTextView_info);
        iv_MarqueeTextView_info = findViewById(R.id.iv_MarqueeTextView_info);
        tv_MarqueeTextView_info = findViewById(R.id.tv_MarqueeTextView_info);

        flItemSign = findViewById(R.id.fl_item_sign);
        flItemTask = findViewById(R.id.fl_item_task);

        inLineAnimationView = findViewById(R.id.LottieAnimationView);
        container = findViewById(R.id.container);

        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, hence the isRegistered
            // check.
            EventBus.getDefault().register(this);
        }
        rl_marquee = findViewById(R.id.rl_marquee);
        explodeHomingView = findViewById(R.id.explodeHomingView);

        // 设置控件的伸缩策略
        setViewHeight(container);

        // 美化金额的字体显示
        Typeface font = Typeface.createFromAsset(getAssets(),
                "font/钻石字体.ttf");
        tvDiamond.setTypeface(font);
        tvRedPacketHint.setShadowLayer(12F, 0F, 0F, Color.parseColor("#fff219f0"));

        //提现按钮区域
        AnimationUtils2.bindClick(frameWithdrawSuper, new MainWalletClick(this));
        ivUserHead.setOnClickListener(new MainUserInfoClick(this));
        // With sessionFlag set, the energy-recovery entry stays invisible; setEnergyUI repeats
        // this check so later energy updates cannot reveal it.
        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        }

        //恢复体力
        AnimationUtils2.bindClick(llResumeEnergy, new MainPhysicalPowerClick(this));
        AnimationUtils2.bindClick(flItemEmigrated, new MainEmigratedClick(this));
        //1v1PK
        AnimationUtils2.bindClick(flItem1v1PK, new MainPkReadyClick(this));
        //极速比赛
        AnimationUtils2.bindClick(flItemSpeed, new CompeteStartClickListener(this));
        //签到
        AnimationUtils2.bindClick(flItemSign, new LoginDialogClickListener(this));
        //任务中心
        AnimationUtils2.bindClick(flItemTask, new TaskCenterClickListener(this));

        //在线领取红包
        if (BaseApplication.sessionFlag) {
            llInLineRedPacket.setVisibility(View.INVISIBLE);
        }
        AnimationUtils2.bindClick(llInLineRedPacket, new OnlineRewardClickListener2(this));


        // The session starts at once, while rank data waits 5000 ms on the handler. Because it is
        // queued there, onDestroy can still drop it if the activity goes away first.
        mPresenter.initSession();
        handler.postDelayed(()-> mPresenter.loadRankData(),5000);
        RewardVideoAd.getInstance().showAd(this);//视频广告
    }

    /**
     * tip 在线奖励是否显示
     */
    @Override
    public void invisibleOnline(boolean value) {
        // sessionFlag overrides the presenter's value and keeps the online reward hidden.
        if (BaseApplication.sessionFlag) {
            llInLineRedPacket.setVisibility(View.INVISIBLE);
        } else {
            llInLineRedPacket.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The countdown timer is started before super.onCreate, and onDestroy stops it.
        BaseApplication.getInstance().startTimer();//启动倒计时线程
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideLoader.run(this, new PauseRequestsTask2(this));
        // Removing every callback stops the delayed rank load, update dialog and explode effect
        // from running against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        //注销EventBus
        EventBus.getDefault().unregister(this);
        //注销timer
        BaseApplication.getInstance().stopTimer();
        // Pending countdowns are cleared together with the timer, so a later activity instance
        // does not inherit stale energy or online timers.
        BaseApplication.getInstance().clearSubTimeEvents();
        Log.d("devTest","MainActivity 销毁");
    }

    /**
     * 体力倒计时更新
     * @param time
     */
    public void onEnergyTimeUpdate(int time) {
        // Seconds become mm:ss plus a "recover later" suffix; for example, 125 gives minute =
        // floor(2.08) = 2 and second = 5, so "02:05". Minutes of 100 or more print with three
        // digits. Zero clears the label.
        runOnUiThread(() -> {
            if (time != 0) {
                int minute = (int) Math.floor(time / 60f);
                int second = time % 60;
                tvEnergyTime.setText((minute < 10 ? "0" + minute : "" + minute)
                        + ":" + (second < 10 ? "0" + second : "" + second) + getString(R.string.later_recover));
            } else {
                tvEnergyTime.setText("");
            }
        });

    }

    /**
     * 在线领取时间更新
     *
     * @param time
     */
    public void onlineTimeUpdate(int time) {
        // A nonzero value shows the static icon and the mm:ss time (59 gives "00:59") and blocks
        // claiming. Zero swaps in the Lottie animation and the "active" text and allows claiming.
        runOnUiThread(() -> {
            if (time != 0) {
                inLineAnimationView.setVisibility(View.GONE);
                ivInlineRedpack.setVisibility(View.VISIBLE);
                canGetOnline = false;
                int minute = (int) Math.floor(time / 60f);
                int second = time % 60;
                tvOnlineTime.setText((minute < 10 ? "0" + minute : "" + minute)
                        + ":" + (second < 10 ? "0" + second : "" + second));
            } else {
                inLineAnimationView.setVisibility(View.VISIBLE);
                ivInlineRedpack.setVisibility(View.GONE);
                tvOnlineTime.setText(getString(R.string.active));
                canGetOnline = true;
            }
        });
    }

    /**
     * 倒计时更新剩余的秒
     * @param event
     */
    public void sec(SubTimeEvent event) {
        // Inner type 1 drives the energy label and type 2 the online label; any other type is
        // ignored.
        switch (event.type) {
            case 1:
                onEnergyTimeUpdate(event.sec);
                break;
            case 2:
                onlineTimeUpdate(event.sec);
                break;
        }
    }

    /**
     * 倒计时结束
     * @param event
     */
    public void subOver(SubTimeEvent event) {
        // When energy recovery ends, the type-1 countdown is removed and user info is reloaded.
        // When the online countdown ends, the type-2 countdown is removed and the zero state is
        // forced.
        switch (event.type) {
            case 1:
                BaseApplication.getInstance().removeSubTimeEvents(1);
                //重新获取用户信息
                mPresenter.loadUserGameInfo();
                break;
            case 2:
                BaseApplication.getInstance().removeSubTimeEvents(2);
                onlineTimeUpdate(0);
                break;
        }
    }

    /**
     * 微信登录后
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginedEvent(WxLoginedEvent message) {
        // The session is re-initialised after a login so that presenter data reflects the new
        // account.
        isSightseer(false);
        mPresenter.initSession();
    }

    /**
     * Being sticky, this event is still delivered if it was posted before this activity
     * registered; its create time is passed to the presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRealTimeUpdateVersionEvent(RealTimeUpdateVersionEvent event) {
        mPresenter.setAppChannel(event.getCreateTime());
    }

    /**
     * 有版本更新时，在 onResume 中弹出更新提示
     * @param message
     */
    @Deprecated
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxLoginedEvent(UpdateVersionEvent message) {
        // This only sets a flag, and onResume shows the dialog. EventBus tells the two
        // onWxLoginedEvent methods apart by their parameter type, not their name.
        showUpdate = true;
    }

    /**
     * 钻石更新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamond(UpdateDiamondEvent event) {
        mPresenter.loadUserGameInfo();
    }

    /**
     * 钻石更新：头像页面
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiamondForHeaderEvent(UpdateDiamondForHeaderEvent event) {
        // Replaces the energy countdown. Any type-1 timer is removed first; then, if time remains
        // and energy is below 3, a new one starts with 3 extra seconds, so 120 remaining becomes
        // 123. A full bar or zero time leaves no timer running.
        setEnergyUI(event.getPhysicalPower());
        BaseApplication.getInstance().removeSubTimeEvents(1);
        if (event.getSurplusRenewTime() != 0) {
            if (event.getPhysicalPower() != 3) {
                //补充3秒的时间
                SubTimeEvent subTimeEvent = new SubTimeEvent();
                subTimeEvent.type = 1;
                subTimeEvent.sec = event.getSurplusRenewTime() + 3;
                BaseApplication.getInstance().addSubTimeEventReplacing(subTimeEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWaitWithNum(UpdateWaitWithInfoEvent event) {
        // Any change to wait info simply re-fetches user info; the event's contents are not read.
        mPresenter.loadUserGameInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // App-end analytics fire on every onStop, including when another activity covers this one.
        AnalyticsEvents.trackAppEnd();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 1.显示背景景深特效
        backEffectsView.start();
        backEffectsView.setVisibility(View.VISIBLE);
        // The update dialog is posted with a 1000 ms delay and shown only once per
        // UpdateVersionEvent, because the flag is reset first.
        isPause = false;
        if (showUpdate) {
            showUpdate = false;
            handler.postDelayed(()->{
                ShowUpdateVersionDialog();
            },1000);
        }
        // gradientLoaded hides the marquee, withdraw button and money label; showTaskDialog and
        // showNewUserDialog also return early under it.
        if(AppUtils.gradientLoaded){
            rl_marquee.setVisibility(View.INVISIBLE);
            frameWithdrawSuper.setVisibility(View.INVISIBLE);
            tvMoney.setVisibility(View.INVISIBLE);
        }else{
            rl_marquee.setVisibility(View.VISIBLE);
            frameWithdrawSuper.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
        }
        if (BaseApplication.getGameUserInfo() != null) {
            // If the cached user info is the very object drawn last time, only the level text is
            // refreshed, since setHomeInfo(null) updates it and returns. Otherwise diamonds are
            // set without animation, the avatar reloads, and oldInfo is updated.
            if (null != oldInfo && oldInfo == BaseApplication.getGameUserInfo()) {
                setHomeInfo(null);
                return;
            }
            setText(BaseApplication.getGameUserInfo().getDiamondAmount());
            // 头像获取
            GlideLoader.run(ivUserHead, new CircleAvatarLoadTask(this));
            actualMoney = BaseApplication.getGameUserInfo().getActualMoney();
            oldInfo = BaseApplication.getGameUserInfo();
        }
        setHomeInfo(null);
    }

    /**
     * Focus and pause state are tracked here, but within this class they are only logged.
     */
    private boolean isNoFocus = false;
    private boolean isPause = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isNoFocus = !hasFocus;
        Log.d("MainActivity", "焦点改变：" + hasFocus + "   isPaused = " + isPause);
    }



    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        backEffectsView.stop();
        backEffectsView.setVisibility(View.GONE);
    }


    public void setEnergyUI(int energy) {
        nowEnergy = energy;
        if (BaseApplication.sessionFlag) {
            llResumeEnergy.setVisibility(View.INVISIBLE);
        } else {
            // Energy 3 counts as full: the timer text is cleared and the recovery entry is removed
            // from the layout with GONE, not just hidden.
            if (energy == 3) {
                tvEnergyTime.setText("");
                llResumeEnergy.setVisibility(View.GONE);
            } else {
                llResumeEnergy.setVisibility(View.VISIBLE);
            }
        }
        // Each child of llEnergySuper gets its own image task carrying the energy value and the
        // child's index, so each slot can draw a filled or empty state.
        for (int i = 0; i < llEnergySuper.getChildCount(); i++) {
            GlideLoader.run(this, new EnergySlotImageTask(this, energy, i));

        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * 设置用户游戏信息：钻石、头像、真实金额
     */
    @Override
    public void setUserGameInfo(GameUserInfoBean info) {
        int oldParse;
        // With an earlier value known, diamonds count up from the old to the new amount over 1000
        // ms with deceleration, calling setText on every frame; for example, 500 to 800. The first
        // call sets the value directly.
        if (null != oldInfo) {
            oldParse = oldInfo.getDiamondAmount();
            isRunAnimation = false;
            // 钻石数量递增动画
            final ValueAnimator diamondAnimator = ValueAnimator.ofInt(oldParse, info.getDiamondAmount());
            diamondAnimator.setDuration(1000);
            diamondAnimator.setInterpolator(new DecelerateInterpolator());
            diamondAnimator.addUpdateListener(animation -> setText((Integer) animation.getAnimatedValue()));
            diamondAnimator.start();
        } else {
            setText(info.getDiamondAmount());
        }
        // 头像获取
        GlideLoader.run(ivUserHead, new AvatarLoadTask(this));

        actualMoney = info.getActualMoney();//获取真实的RMB
        // Storing info here lets the next onResume skip the redraw when the application still
        // holds this same instance.
        oldInfo = info;
        setHomeInfo(null);
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void setHomeInfo(HomeInfoBean info) {
        //关卡数
        if (BaseApplication.getGameUserInfo() != null) {
            // The level shown is tollgateNum + 1; for example, 4 cleared levels display as level
            // 5.
            tvMyCustoms.setText(String.format(getResources().getText(R.string.my_customs).toString(),
                    BaseApplication.getGameUserInfo().getTollgateNum() + 1));
        }
        // A null info updates only the level text; callers inside this class pass null for exactly
        // that.
        if (info == null)
            return;
        tvDefualtUserNum.setText(String.format(getResources().getText(R.string.person).toString(),
                info.getBarriersFakeUserSize()));
        tvPkUserNum.setText(String.format(getResources().getText(R.string.person).toString(),
                info.getPkFakeUserSize()));
        GlideLoader.run(ivDefualtUser1, new FirstFakeUserAvatarLoader(this, info));
        GlideLoader.run(ivDefualtUser2, new SecondFakeUserAvatarLoader(this, info));
        GlideLoader.run(ivDefualtUser3, new ThirdFakeUserAvatarLoader(this, info));

        GlideLoader.run(ivPkUser1, new PkUser1AvatarLoader(this, info));
        GlideLoader.run(ivPkUser2, new PkUser2AvatarLoader(this, info));
        GlideLoader.run(ivPkUser3, new PkUser3AvatarLoader(this, info));
    }

    public void queryEnergyCount() {
    }

    /**
     * 新用户提示
     */
    public void showNewUserDialog() {
        // A logged-in user sees the dialog only if the presenter's check runs the callback. A user
        // who is not logged in sees the same type-3 ResultDialog at once.
        if(AppUtils.gradientLoaded) return;
        if (WechatUtils.isWechatLoggedIn()) {
            Log.d("newUserTest","已经登录微信，判断是否已经引导过新用户体现");
            mPresenter.checkNewUserWithdraw(() -> {
                Log.d("newUserTest","微信用户未引导新用户，显示弹框");
                Dialog dialog;
                dialog = new ResultDialog(this, 3, 0, null);
                dialog.show();
            });
        } else {
            Log.d("newUserTest","没有微信登录，先弹出引导弹框");
            Dialog dialog;
            dialog = new ResultDialog(this, 3, 0, null);
            dialog.show();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void couldSignIn(boolean signIn) {
        // Only the first call with signIn true opens the sign-in dialog. A call with false opens
        // the task dialog once. For example, false and then true shows the task dialog and later
        // the sign-in dialog, whose cancel does not reopen the task dialog.
        if (!firstOpenAutoShowSign) {
            if (signIn) {
                firstOpenAutoShowSign = true;
                showSignInDialog();
            } else {
                if(!isAutoShowedTask){
                    isAutoShowedTask = true;
                    showTaskDialog();
                }
            }
        }
    }

    @Override
    public void drawsHint(BaseArrayBean<DrawsHintsBean> bean) {
        // The list is replaced on every call and the marquee animations restart; if getData
        // returns null, the strip shows without new text.
        drawsHintsList = bean.getData();
        setMarqueeInfoTextShow(); // 跑马灯
    }

    /**
     * 爆炸特效
     * @param diamondMount 金币
     * @param listener
     */
    @SuppressLint("CheckResult")
    public void showExplodeEffect(int diamondMount, ExplodeHomingView.ExplodeListener listener) {
        handler.postDelayed(() -> {
            Log.d("MainActivity", "获得钻石数量：" + diamondMount);
            // Diamonds map linearly to a radius: (d - 2000) / 8000 * 15, clamped to 5..15 and then
            // truncated. For example, 6000 gives 7.5 and then 7, 2000 gives 5, and 12000 gives
            // 18.75 and then 15.
            float radius = (diamondMount - 2000f) / (10000f - 2000f) * (30f / 2f);
            if (radius < 5f) {
                radius = 5f;
            }
            if (radius > 15f) {
                radius = 15f;
            }
            // The particles explode from the diamond icon; the caller's listener is passed through
            // and receives the view's callbacks.
            explodeHomingView.explode(ivDiamond, (int) radius, listener);
        }, 500);
    }

    /**
     * 版本更新
     */
    @Override
    public void ShowUpdateVersionDialog() {
        // The stored flag defaults to false, so without a saved "VERSION_NEEDUPDATE" nothing is
        // shown. Storage permissions are requested first, and the helper may return no dialog,
        // hence the null check.
        if ((Boolean) UserPrefs.getInstance().get("VERSION_NEEDUPDATE", false)) {
            checkPermission();
            Dialog dialog = UpdateDialogHelper.showUpdateDialog(this);
            if (null != dialog) {
                dialog.setOnCancelListener(new MarqueeCancelListener(this));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // EventBus核心入口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubTimeRealEvent(SubTimeRealEvent event) {
        // The outer type selects the phase (1 is a tick, 2 is the end), while the wrapped event's
        // own type selects which timer; outer values other than these are ignored.
        switch (event.type) {
            case 1:
                sec(event.subTimeEvent);
                break;
            case 2:
                subOver(event.subTimeEvent);
                break;
        }
    }

}
