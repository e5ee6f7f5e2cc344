/*
 * Shows the PK match result as a full-screen dialog: texts, icons and colours follow resultType,
 * alongside both players' avatars and scores, a result video and, on a win, star reveals one after
 * another. onCreate binds the views and calls setupContent, which fills the texts, picks the ad
 * layout and registers a VideoSurfaceListener. playVideo builds the MediaPlayer on a worker thread
 * and onStop releases it; both use the dialog's own lock and the stopped flag. claimReward pays
 * out directly when BaseApplication.sessionFlag is set, or else shows a rewarded video whose
 * outcome goes to a PkAdCallback.
 */
package com.obvolia.guesssong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.bean.pkResutV2Bean;
import com.obvolia.guesssong.event.PkMatchResultAdEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.GlideLoader;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.ScreenUtils;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.widgets.AdvertisingView;
import com.pavel.animationutils.AnimationUtils2;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * PK对战结果弹窗
 * 视频动画：平局/胜利/失败
 * 头像区域：显示双方头像和分数
 * 星级评分：胜利时显示1-3星
 * 按钮：双倍领取、关闭
 */
public class PkResultDialog extends Dialog {

    // 视频播放器相关
    private MediaPlayer mediaPlayer;          // 视频播放器
    private Surface surface;                  // 视频输出Surface
    /**
     * Set in onStop and cleared in onStart; a playVideo worker that takes the lock after onStop
     * returns without building a player.
     */
    private boolean stopped;                  // 是否已停止（受this锁保护）
    /**
     * playVideo builds the output Surface from this texture, so it must hold the TextureView's
     * texture by the time the worker thread takes the lock.
     */
    SurfaceTexture surfaceTexture = null;      // 视频纹理

    // 布局组件
    private ImageView resultImage;             // 结果图标
    private TextView titleText;                  // 标题文本
    private TextView scoreText, statusText, rewardText;  // 钻石数、标签、奖励说明
    private TextView signText, countText;      // "+"号和星数
    private TextView myScoreText, opponentScoreText;  // 双方分数显示
    private ImageView rewardIcon, failIcon;    // 各类图标
    ImageView bottomImage, extraImage;         // 各类图标
    private ImageView closeButton;             // 关闭按钮
    private TextureView videoView;             // 视频播放视图
    private LinearLayout resultLayout;        // 结果布局容器（显示星星）
    private View adPlaceholder, adContainer;   // 底部布局视图
    private ImageView star1, star2, star3;    // 星级评分图标

    // 视频结果常量
    static int RESULT_DRAW = 1;   // 平局
    static int RESULT_WIN = 2;   // 胜利
    static int RESULT_LOSE = 3;  // 失败

    // 核心数据
    private Activity activity;                 // 当前Activity
    PkResultCallback callback = null;         // 回调接口
    pkResutV2Bean result;                     // PK结果数据
    /**
     * Drives the branches in setupContent and claimReward; a value other than 1, -1 or 0 matches
     * none of them.
     */
    final int resultType;                     // 结果类型（1胜利，-1失败，0平局）
    SearchPkOpponentV2Bean.PkMatchInfoBean opponentInfo;  // 对手信息
    PkInfoBean pkInfo;                        // PK信息
    private int myScore;                      // 本方分数
    private int opponentScore;                // 对方分数
    /**
     * Created on the main looper in onCreate before setupContent, which already posts through it;
     * the playVideo worker thread also posts through it to change views.
     */
    private Handler handler;                  // 延迟执行用

    /**
     * PK结果回调接口
     */
    public interface PkResultCallback {
        /**
         * Called for a loss, only on the sessionFlag path of claimReward.
         */
        void onSkip();
        /**
         * Receives base plus ad bonus, only on the sessionFlag path of claimReward.
         */
        void onDoubleReward(int amount);
        /**
         * Called by the close button just before the dialog cancels; the button checks for null,
         * so this callback is optional there.
         */
        void onClose();
    }

    /**
     * PK结果弹窗构造方法
     * @param context 上下文
     * @param result PK结果数据
     * @param resultType 结果类型（1胜利，-1失败，0平局）
     * @param opponentInfo 对手信息
     * @param pkInfo PK信息
     * @param myScore 本方分数
     * @param opponentScore 对方分数
     * @param callback 回调接口
     */
    public PkResultDialog(
            @NonNull Context context,
            pkResutV2Bean result,
            int resultType,
            SearchPkOpponentV2Bean.PkMatchInfoBean opponentInfo,
            PkInfoBean pkInfo,
            int myScore,
            int opponentScore,
            PkResultCallback callback
    ) {
        super(context, 2131755293);
        // The context must be an Activity, since the cast throws ClassCastException otherwise.
        activity = (Activity) context;
        this.result = result;
        this.resultType = resultType;
        this.callback = callback;
        this.opponentInfo = opponentInfo;
        this.pkInfo = pkInfo;
        this.myScore = myScore;
        this.opponentScore = opponentScore;
    }

    /**
     * 设置内容
     * 根据结果类型设置不同的文本、图标、颜色
     */
    private void setupContent() {
        // The font is loaded from assets and shared by the three score texts.
        Typeface bebasFont2 = Typeface.createFromAsset(getContext().getAssets(), "font/优设标题黑.ttf");
        scoreText.setTypeface(bebasFont2);
        scoreText.setShadowLayer(12.0f, 0.0f, 0.0f, Color.parseColor("#fff219f0"));
        myScoreText.setTypeface(bebasFont2);
        opponentScoreText.setTypeface(bebasFont2);
        // The action text and close button start INVISIBLE and appear 3000 ms later; INVISIBLE
        // views take no taps, so neither can be used before then.
        showAfterDelay(new View[]{titleText, closeButton}, 3000);
        // With a null result none of the three branches runs and the layout's own texts stay,
        // while avatars, scores, ad layout and video setup below still run.
        if (result != null) {
            // 胜利状态设置
            if (resultType == 1) {
                resultImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165498));
                titleText.setText(getContext().getString(2131689542));
                statusText.setText(getContext().getString(2131689559));
                // A win shows the base diamond amount, a resource string followed by
                // AppUtils.formatAmount of that amount in parentheses, and the star count from
                // getStart().
                scoreText.setText(result.getDiamondAmount() + "");
                rewardText.setText(getContext().getString(2131689571) + "（≈" + AppUtils.formatAmount(result.getDiamondAmount()) + "）");
                rewardIcon.setImageResource(2131165740);
                signText.setText("+");
                signText.setTextColor(activity.getResources().getColor(2131034387));
                countText.setText(result.getStart() + "");
                countText.setTextColor(activity.getResources().getColor(2131034387));
            }
            // 失败状态设置
            if (resultType == -1) {
                resultImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165499));
                titleText.setText(getContext().getString(2131689565));
                statusText.setText(getContext().getString(2131689813));
                // A loss shows a fixed "-1", an empty sign and the star count, and hides the
                // reward text.
                scoreText.setText("-1");
                rewardText.setVisibility(View.GONE);
                rewardIcon.setImageResource(2131165741);
                signText.setText("");
                signText.setTextColor(activity.getResources().getColor(2131034386));
                countText.setText(result.getStart() + "");
                countText.setTextColor(activity.getResources().getColor(2131034386));
            }
            // 平局状态设置
            if (resultType == 0) {
                resultImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165545));
                titleText.setText(getContext().getString(2131689729));
                statusText.setText(getContext().getString(2131689529));
                // A draw hides the score, reward icon, sign and count, keeping only the status and
                // reward texts.
                scoreText.setVisibility(View.GONE);
                rewardText.setText(getContext().getString(2131689730));
                rewardIcon.setVisibility(View.GONE);
                signText.setVisibility(View.GONE);
                countText.setVisibility(View.GONE);
            }
        }
        // 设置头像
        GlideLoader.load(activity, new AvatarLoadTask(this));
        myScoreText.setText("" + myScore);
        // 设置对方头像
        GlideLoader.load(activity, new PkAvatarLoadTask(this));
        opponentScoreText.setText("" + opponentScore);
        // 根据屏幕比例调整底部布局
        updateAdLayout();
        // 启动视频播放
        videoView.setVisibility(View.VISIBLE);
        // Playback depends on VideoSurfaceListener; nothing in this method calls playVideo
        // directly.
        videoView.setSurfaceTextureListener(new VideoSurfaceListener(this));
    }

    /**
     * 根据屏幕比例切换两种底部布局
     * 屏幕比例 > 0.53：显示 adContainer
     * 屏幕比例 <= 0.53：显示 adPlaceholder
     */
    public void updateAdLayout() {
        // Only a ratio strictly above 0.53 picks adContainer: 0.56 shows adContainer, while 0.53
        // and 0.46 show adPlaceholder.
        if (ScreenUtils.screenAspectRatio > 0.53f) {
            adPlaceholder.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adPlaceholder.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 领取奖励
     * 平局/胜利：播放双倍激励视频
     * 失败：播放跳过激励视频
     * sessionFlag 开启时直接领取无需广告
     */
    public void claimReward() {
        // On this path callback must be non-null, and result must be non-null for a win or draw,
        // since both are read without a check.
        if (BaseApplication.sessionFlag) {
            // 直接领取
            PkMatchResultAdEvent event = new PkMatchResultAdEvent();
            if (resultType == 1 || resultType == 0) {
                // Example: diamond 40 and ad diamond 40 give onDoubleReward(80) and doubleAward
                // 80. postSticky keeps the event for subscribers that register later, while
                // UpdateDiamondEvent is posted normally.
                callback.onDoubleReward(result.getDiamondAmount() + result.getAdDiamondAmount());
                event.type = 0;
                event.doubleAward = result.getDiamondAmount() + result.getAdDiamondAmount();
                EventBus.getDefault().postSticky(event);
                UpdateDiamondEvent updateEvent = new UpdateDiamondEvent();
                EventBus.getDefault().post(updateEvent);
            }
            // A loss posts a sticky event with type 1 and no award. A resultType matching neither
            // branch posts nothing but still cancels below.
            if (resultType == -1) {
                callback.onSkip();
                event.type = 1;
                event.doubleAward = 0;
                EventBus.getDefault().postSticky(event);
            }
            cancel();
        } else {
            // 播放广告
            if (result == null) return;
            String slotId = "";
            int rewardAmount = 0;
            String userId = "";
            String tag = "";
            // Win and draw pass the ad diamond amount to the video, while a loss passes 0. An
            // unmatched resultType leaves the slot and tag empty.
            if (resultType == 1) {
                rewardAmount = result.getAdDiamondAmount();
                slotId = "YOUR_AD_SLOT_ID";
                tag = "tollgate";
                AnalyticsEvents.trackDouble();
            }
            if (resultType == -1) {
                slotId = "YOUR_AD_SLOT_ID";
                tag = "skipErrorTollgate";
                AnalyticsEvents.trackResurgence();
            }
            if (resultType == 0) {
                rewardAmount = result.getAdDiamondAmount();
                slotId = "YOUR_AD_SLOT_ID";
                tag = "tollgate";
                AnalyticsEvents.trackDouble();
            }
            Log.d("fullAdvertising", "count:" + rewardAmount);
            // The dialog stays open here; unlike the sessionFlag path, this method does not cancel
            // it.
            RewardVideoAd.getInstance().showRewardVideo(
                    activity,
                    tag,
                    rewardAmount,
                    slotId,
                    userId,
                    new PkAdCallback(this)
            );
        }
    }

    /**
     * Dialog创建回调
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window gets a translucent black background at about 60% alpha and fills the whole
        // screen.
        setContentView(2131427503);
        // 设置半透明背景并铺满屏幕
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // The handler must exist before setupContent runs, because showAfterDelay posts through
        // it.
        handler = new PkMatchHandler(this, getContext().getMainLooper());
        setOnCancelListener(dialog -> {
            // Once cancelled, the dialog holds no Activity, so anything that reads activity
            // (claimReward, addTopMargin, playVideo) must run before cancel.
            activity = null;
        });
        // 初始化视图
        closeButton = (ImageView) findViewById(R.id.ivClose);
        videoView = (TextureView) findViewById(R.id.videoView);
        resultImage = (ImageView) findViewById(R.id.ivResult);
        titleText = (TextView) findViewById(R.id.tvAction);
        scoreText = (TextView) findViewById(R.id.tvReward);
        statusText = (TextView) findViewById(R.id.tvRewardLabel);
        rewardText = (TextView) findViewById(R.id.tvRewardAmount);
        rewardIcon = (ImageView) findViewById(R.id.ivIcon);
        signText = (TextView) findViewById(R.id.tvSign);
        countText = (TextView) findViewById(R.id.tvCount);
        bottomImage = (ImageView) findViewById(R.id.ivGradeGrey);
        extraImage = (ImageView) findViewById(R.id.ivBestGrey);
        opponentScoreText = (TextView) findViewById(R.id.tvSubtitle);
        myScoreText = (TextView) findViewById(R.id.tvWeakness);
        adPlaceholder = findViewById(R.id.rlYearBottom);
        adContainer = findViewById(R.id.rlBottomSeat);
        failIcon = (ImageView) findViewById(R.id.ivClick);
        resultLayout = (LinearLayout) findViewById(R.id.llKaTop);
        // star1, star2 and star3 are bound to ivDiamond2, ivDiamond3 and ivDiamond1 in that order;
        // a one-star win uses star2 alone.
        star1 = (ImageView) findViewById(R.id.ivDiamond2);
        star2 = (ImageView) findViewById(R.id.ivDiamond3);
        star3 = (ImageView) findViewById(R.id.ivDiamond1);
        // 设置点击事件（带缩放效果）
        AnimationUtils2.setScaleClick(resultImage, 0.95f, new CloseClickListener2(this));
        closeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClose();
            }
            cancel();
        });
        AnimationUtils2.setScaleClick(titleText, 0.95f, new PkCancelClickListener(this));
        setupContent();
        // 广告视图
        AdvertisingView adView = (AdvertisingView) findViewById(R.id.ad);
        // INVISIBLE hides the ad but keeps its space, so the layout does not shift.
        if (BaseApplication.sessionFlag) {
            // 开关开启时隐藏广告
            adView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dialog停止回调
     * 释放视频播放器资源
     */
    @Override
    protected void onStart() {
        super.onStart();
        synchronized (this) {
            // Clearing the flag lets a dialog that is shown again build a new player.
            stopped = false;
        }
    }

    @Override
    protected void onStop() {
        // mediaPlayer is assigned only in playVideo, which skips creating it once stopped is set.
        synchronized (this) {
            // Releasing under the same lock means a worker in playVideo either sees stopped and
            // returns, or has already finished assigning both fields before they are released
            // here.
            stopped = true;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
        super.onStop();
    }
    
    /**
     * 窗口焦点变化回调
     * @param hasFocus 是否获得焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("SucceedDialog", "onWindowFocusChanged=" + hasFocus);
        // The video view is hidden on any loss of focus while it is visible; nothing in this class
        // shows it again.
        if (!hasFocus && videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * 播放结果视频
     * @param resultType 视频结果类型
     * 平局：播放equals.mp4，隐藏结果布局
     * 胜利：播放victory.mp4，显示星级评分
     * 失败：播放fail.mp4，隐藏结果布局
     */
    final void playVideo(final int resultType) {
        // Runs on a new thread, so view changes go through handler. Inside the lambda, this is the
        // dialog, which is why the synchronized block below shares onStop's lock. The parameter
        // shadows the resultType field and takes the 1, 2, 3 video codes.
        new Thread(() -> {
            String videoFile = "";
            if (RESULT_DRAW == resultType) {
                handler.post(() -> resultLayout.setVisibility(View.GONE));
                SoundPlayer.getInstance().playSound(2131623937);
                videoFile = "equals.mp4";
            }
            if (RESULT_WIN == resultType) {
                SoundPlayer.getInstance().playSound(2131623939);
                // 延迟显示星级评分
                handler.postDelayed(() -> {
                    resultLayout.setVisibility(View.VISIBLE);
                    if (result != null) {
                        if (result.getStart() == 1) {
                            star2.setVisibility(View.VISIBLE);
                            AnimationUtils2.playAppearAnimation(star2);
                        }
                        if (result.getStart() == 2) {
                            star2.setVisibility(View.GONE);
                            addTopMargin(star1);
                            addTopMargin(star3);
                            handler.postDelayed(() -> {
                                AnimationUtils2.playAppearAnimation(star1);
                                star1.setVisibility(View.VISIBLE);
                            }, 1000L);
                            handler.postDelayed(() -> {
                                AnimationUtils2.playAppearAnimation(star3);
                                star3.setVisibility(View.VISIBLE);
                            }, 2000L);
                        }
                        if (result.getStart() == 3) {
                            handler.postDelayed(() -> {
                                star1.setVisibility(View.VISIBLE);
                                AnimationUtils2.playAppearAnimation(star1);
                            }, 1000L);
                            handler.postDelayed(() -> {
                                star2.setVisibility(View.VISIBLE);
                                AnimationUtils2.playAppearAnimation(star2);
                            }, 2000L);
                            handler.postDelayed(() -> {
                                star3.setVisibility(View.VISIBLE);
                                AnimationUtils2.playAppearAnimation(star3);
                            }, 3000L);
                        }
                    }
                }, 2000L);
                videoFile = "victory.mp4";
            }
            if (RESULT_LOSE == resultType) {
                SoundPlayer.getInstance().playSound(2131623938);
                handler.post(() -> resultLayout.setVisibility(View.GONE));
                videoFile = "fail.mp4";
            }
            synchronized (this) {
                // A stop that arrived while sound and posts were being set up ends the worker
                // before any player or Surface exists.
                if (stopped) {
                    return;
                }
                mediaPlayer = new MediaPlayer();
                // If surfaceTexture is unset here, no usable Surface can be built for the player.
                surface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(surface);
                try {
                    // The asset descriptor is closed once setDataSource returns, which MediaPlayer
                    // permits.
                    try (AssetFileDescriptor afd = activity.getAssets().openFd(videoFile)) {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    mediaPlayer.setLooping(false);
                    // Preparation runs asynchronously; the listeners registered next get the
                    // prepared and completion events, the latter with the video code.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
                    mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, resultType));
                } catch (IOException e) {
                    // When the asset cannot be read, a static result icon is shown instead.
                    // mediaPlayer and surface stay assigned for onStop to release.
                    e.printStackTrace();
                    showResultImage(resultType);
                }
            }
        }).start();
    }

    /**
     * 显示结果图标
     * @param resultType 视频结果类型
     */
    final void showResultImage(final int resultType) {
        // Posted to the main thread after 100 ms, since this can be called from the playVideo
        // worker. A code other than 1, 2 or 3 shows failIcon with whatever image it already had.
        handler.postDelayed(() -> {
            failIcon.setVisibility(View.VISIBLE);
            if (RESULT_DRAW == resultType) {
                failIcon.setImageResource(2131165730);
            }
            if (RESULT_WIN == resultType) {
                failIcon.setImageResource(2131165752);
            }
            if (RESULT_LOSE == resultType) {
                failIcon.setImageResource(2131165731);
            }
        }, 100L);
    }

    /**
     * 添加顶部边距（星图标动画使用）
     * @param view 需要添加边距的视图
     */
    public void addTopMargin(View view) {
        // The cast requires the view's parent to be a LinearLayout; the dimension is read in
        // pixels and truncated to int.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = (int) activity.getResources().getDimension(2131100158);
        view.setLayoutParams(params);
    }

    /**
     * 延迟显示视图
     * @param views 需要延迟显示的视图数组
     * @param delayMillis 延迟时间（毫秒）
     */
    private void showAfterDelay(View[] views, int delayMillis) {
        for (View view : views) {
            // INVISIBLE rather than GONE keeps each view's space, so nothing moves when they
            // appear.
            view.setVisibility(View.INVISIBLE);  // 先设置为INVISIBLE
        }
        handler.postDelayed(() -> {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);  // 显示视图
                AnimationUtils2.createShowAnimator(view).start();  // 执行显示动画
            }
        }, delayMillis);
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
