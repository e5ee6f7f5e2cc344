/*
 * Shows the speed-quiz result full screen. bindResult fills progress as "progress/target" plus the
 * given title, subtitle and hint, then shows either the win set (badge, animation, reward amount
 * and its formatted value) or the loss set (decor, hint box and how many songs short of the
 * target). The action and close buttons appear only after three seconds. claimReward pays base
 * plus bonus directly when BaseApplication.sessionFlag is set, or else shows a rewarded video
 * whose outcome goes to a SpeedAdCallback. onCreate creates the handler before bindResult, which
 * posts through it.
 */
package com.obvolia.guesssong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.event.SpeedResultAdEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.widgets.AdvertisingView;
import com.pavel.animationutils.AnimationUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速答题结果弹窗
 * 赢：展示奖励，支持双倍领取
 * 输：提示还差多少首，可跳过
 */
public class SpeedResultDialog extends Dialog {

    // Activity引用，用于广告回调
    private Activity activity;
    /**
     * A SpeedResultHandler on the main looper, created in onCreate before bindResult uses it for
     * the delayed buttons.
     */
    private Handler handler;
    // UI组件
    private TextView progressText;
    private TextView titleText;
    private TextView subtitleText;
    private TextView actionButton;
    private TextView hintText;
    private TextView rewardText;
    private TextView statusText;
    private TextView rewardValueText;
    private ImageView resultImage;
    private ImageView closeButton;
    private ImageView loseDecor;
    private ImageView winBadge;
    private ImageView loseBadge;
    private LinearLayout loseContainer;
    private LottieAnimationView winAnimation;

    /**
     * 领取回调接口
     */
    public interface RewardCallback {
        void onSkip();
        void onDoubleReward(int amount);
        void onClose();
    }

    // 构造参数
    private final int progress;
    private final int target;
    private final String title;
    private final String subtitle;
    private final String hint;
    RewardCallback callback = null;  // 回调接口
    boolean isWin;                    // 是否赢了
    int rewardAmount;                 // 基础奖励
    /**
     * The direct path pays rewardAmount plus this, while the ad path passes only this amount to
     * the video.
     */
    int bonusAmount;                  // 双倍额外奖励

    
    /**
     * 快速答题结果弹窗构造方法
     * @param context 上下文
     * @param isWin 是否赢了
     * @param rewardAmount 基础奖励
     * @param bonusAmount 双倍额外奖励
     * @param progress 答对数
     * @param target 目标数
     * @param title 标题
     * @param subtitle 副标题
     * @param hint 提示文本
     * @param callback 回调接口
     */
    public SpeedResultDialog(
            @NonNull Context context, 
            boolean isWin, 
            int rewardAmount,
            int bonusAmount, 
            int progress, 
            int target, 
            String title, 
            String subtitle, 
            String hint, 
            RewardCallback callback
    ) {
        super(context, 2131755293);
        // The context must be an Activity, since the cast throws otherwise; it is cleared again
        // when the dialog is cancelled.
        activity = (Activity) context;
        this.callback = callback;
        this.isWin = isWin;
        this.rewardAmount = rewardAmount;
        this.bonusAmount = bonusAmount;
        this.progress = progress;
        this.target = target;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    /**
     * Dialog创建回调
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427380);
        // 设置半透明背景并铺满屏幕
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // Must come before bindResult, whose showAfterDelay posts through this handler.
        handler = new SpeedResultHandler(this, getContext().getMainLooper());
        setOnCancelListener(dialog -> {
            // After cancel the dialog holds no Activity, so claimReward's ad path must run while
            // the dialog is still up.
            activity = null;
        });
        // 初始化视图
        closeButton = (ImageView) findViewById(R.id.ivClose);
        resultImage = (ImageView) findViewById(R.id.ivResult);
        actionButton = (TextView) findViewById(R.id.tvAction);
        progressText = (TextView) findViewById(R.id.tvProgress);
        titleText = (TextView) findViewById(R.id.tvTitle);
        subtitleText = (TextView) findViewById(R.id.tvSubtitle);
        hintText = (TextView) findViewById(R.id.tvHint);
        rewardText = (TextView) findViewById(R.id.tvReward);
        winAnimation = (LottieAnimationView) findViewById(R.id.animationView);
        loseDecor = (ImageView) findViewById(R.id.ivLoseDecor);
        loseContainer = (LinearLayout) findViewById(R.id.llHint);
        statusText = (TextView) findViewById(R.id.tvRewardLabel);
        rewardValueText = (TextView) findViewById(R.id.tvRewardAmount);
        winBadge = (ImageView) findViewById(R.id.ivWin);
        loseBadge = (ImageView) findViewById(R.id.ivLose);
        // 设置点击事件（带缩放效果）
        AnimationUtils2.setScaleClick(resultImage, 0.95f, new RestartClickListener(this));
        closeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClose();
            }
            cancel();
        });
        AnimationUtils2.setScaleClick(actionButton, 0.95f, new SpeedDismissClickListener(this));
        // 设置字体
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/钻石字体.ttf");
        progressText.setTypeface(typeface);
        titleText.setTypeface(typeface);
        subtitleText.setTypeface(typeface);
        hintText.setTypeface(typeface);
        // 绑定结果数据
        bindResult();
        // 广告视图
        AdvertisingView adView = (AdvertisingView) findViewById(R.id.ad);
        // INVISIBLE hides the ad but keeps its space.
        if (BaseApplication.sessionFlag) {
            // 开关开启时隐藏广告
            adView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dialog停止回调
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    /**
     * 窗口焦点变化回调
     * @param hasFocus 是否获得焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 绑定结果数据
     * 赢：显示奖励信息
     * 输：显示还差多少首的提示
     */
    private void bindResult() {
        Typeface bebasFont2 = Typeface.createFromAsset(getContext().getAssets(), "font/优设标题黑.ttf");
        rewardText.setTypeface(bebasFont2);
        rewardText.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#fff219f0"));
        // 设置基础文本
        progressText.setText(progress + "/" + target);
        titleText.setText(title);
        subtitleText.setText(subtitle);
        hintText.setText(hint);
        // 根据输赢显示不同内容
        if (isWin) {
            // 赢了：显示胜利图标和奖励
            winBadge.setVisibility(View.VISIBLE);
            // The sound plays as soon as the result is bound, that is, during onCreate.
            SoundPlayer.getInstance().playSound(2131623939);  // 播放胜利音效
            resultImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165498));
            winAnimation.setVisibility(View.VISIBLE);  // 显示胜利动画
            statusText.setVisibility(View.VISIBLE);
            rewardValueText.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.VISIBLE);
            statusText.setText(getContext().getString(2131689559));
            rewardText.setText("" + rewardAmount);
            // Shows a resource string followed by AppUtils.formatAmount of the base reward in
            // parentheses.
            rewardValueText.setText(getContext().getString(2131689571) + "（≈" + AppUtils.formatAmount(rewardAmount) + "元）");
        } else {
            // 输了：显示失败图标和差异提示
            loseBadge.setVisibility(View.VISIBLE);
            SoundPlayer.getInstance().playSound(2131623938);  // 播放失败音效
            resultImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165499));
            loseDecor.setVisibility(View.VISIBLE);
            loseContainer.setVisibility(View.VISIBLE);
            rewardText.setVisibility(View.GONE);
            rewardValueText.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            // Example: progress 7 and target 10 give 3. A progress at or above the target gives 0
            // or a negative number, which is shown as computed.
            int totalCount = target - progress;
            statusText.setText("还差" + totalCount + "首就达到目标了，再接再厉！");
        }
        // 3秒后显示操作按钮和关闭按钮
        showAfterDelay(new View[]{actionButton, closeButton}, 3000);
    }

    /**
     * 延迟显示视图
     * @param views 需要延迟显示的视图数组
     * @param delayMillis 延迟时间（毫秒）
     */
    private void showAfterDelay(View[] views, int delayMillis) {
        for (View view : views) {
            // INVISIBLE rather than GONE keeps each view's space, so nothing shifts when they
            // appear.
            view.setVisibility(View.INVISIBLE);  // 先设置为INVISIBLE
        }
        handler.postDelayed(() -> {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);  // 延迟后显示
                AnimationUtils2.createShowAnimator(view).start();  // 执行显示动画
            }
        }, delayMillis);
    }

    /**
     * 领取奖励
     * 赢：播放双倍激励视频
     * 输：播放跳过激励视频
     * sessionFlag 开启时直接领取
     */
    public void claimReward() {
        // callback must be non-null on this path, unlike the close button, which checks for null.
        if (BaseApplication.sessionFlag) {
            // 直接领取
            SpeedResultAdEvent event = new SpeedResultAdEvent();
            if (isWin) {
                // Example: reward 30 and bonus 30 give onDoubleReward(60) and doubleAward 60. The
                // sticky post keeps the event for subscribers that register later.
                callback.onDoubleReward(rewardAmount + bonusAmount);
                event.type = 0;
                event.doubleAward = rewardAmount + bonusAmount;
                EventBus.getDefault().postSticky(event);
                // 更新钻石数量
                UpdateDiamondEvent updateEvent = new UpdateDiamondEvent();
                EventBus.getDefault().post(updateEvent);
            } else {
                // A loss skips with a sticky event of type 1 and no award; no diamond update is
                // posted.
                callback.onSkip();
                event.type = 1;
                event.doubleAward = 0;
                EventBus.getDefault().postSticky(event);
            }
            // Both branches end by cancelling, which also clears activity.
            cancel();
        } else {
            // 播放广告
            String slotId = "";
            // This local shadows the field: a win passes the bonus alone to the video, and a loss
            // passes 0.
            int rewardAmount = 0;
            String userId = "";
            String tag = "";
            if (isWin) {
                // 赢了：双倍领取
                rewardAmount = this.bonusAmount;
                slotId = "YOUR_AD_SLOT_ID";
                tag = "tollgate";
                AnalyticsEvents.trackDouble();
            } else {
                // 输了：跳过
                slotId = "YOUR_AD_SLOT_ID";
                tag = "skipErrorTollgate";
                AnalyticsEvents.trackResurgence();
            }
            Log.d("fullAdvertising", "countD:" + rewardAmount);
            // The dialog stays open here; SpeedAdCallback receives the outcome.
            RewardVideoAd.getInstance().showRewardVideo(
                    activity,
                    tag,
                    rewardAmount,
                    slotId,
                    userId,
                    new SpeedAdCallback(this)
            );
        }
    }

    /**
     * 返回键回调
     * 不做任何处理，禁止返回
     */
    @Override
    public void onBackPressed() {
        // 什么都不干，禁止返回
    }
}
