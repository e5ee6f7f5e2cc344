/*
 * Full-screen, black-backed dialog shown after a level is passed. It displays score plus bonus,
 * counts the number up, plays a cached video on a TextureView, and offers claim, double-by-ad and
 * task-center actions. onCreate binds every view and creates uiHandler, so it must run before any
 * other method here. The follow-up steps (video, zoom, shake, multiplier, bonus, guide) share the
 * score, bonus and multiplier fields and schedule their delays on uiHandler. Results leave through
 * the RewardListener: onClaim for a plain claim, or onReward when doubling.
 */
package com.obvolia.guesssong.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.game.model.TaskRepositoryImpl;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.AppDataStore;
import com.obvolia.guesssong.util.VideoPlayer;
import com.obvolia.guesssong.util.WechatUtils;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.util.ScreenUtils;
import com.obvolia.guesssong.widgets.AdvertisingView;
import com.obvolia.guesssong.widgets.BitmapTextView;
import com.pavel.animationutils.AnimationUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 过关后页面
 */

public class SucceedDialog extends BaseDialog {

    /**
     * May be null; the claim button checks for that before calling it.
     */
    RewardListener callback = null;
    private TextView totalText;
    private TextView moneyText;
    private ImageView claimButton;
    private ImageView closeButton;
    LottieAnimationView effectView;
    private TextView doubleButton;
    /**
     * Shows the cached video; it is hidden again whenever the window loses focus.
     */
    TextureView videoView;
    private ImageView playIcon;
    private LinearLayout contentLayout;
    private FrameLayout shakeLayout;
    private FrameLayout scaleLayout;
    FrameLayout networkLayout;
    FrameLayout numberLayout;
    private TextView rewardText;
    private ImageView adButton;
    private ImageView coinImage;
    private TextView guideText;
    private LinearLayout moneyLayout;
    private AdvertisingView adView;
    private TextView bonusText;
    int score;
    int tollgateId;
    private Activity activity;
    private boolean animating = false;
    /**
     * Starts null; playVideo builds its output Surface from whatever texture is stored here, so it
     * must hold the video view's texture first.
     */
    SurfaceTexture surfaceTexture = null;
    BitmapTextView numberText;
    BitmapTextView tempNumberText = null;
    LinearLayout bottomLayout;
    /**
     * Created in onCreate on the main looper, so its posts and messages run on the UI thread even
     * when sent from playVideo's worker thread.
     */
    Handler uiHandler;
    /**
     * Released in onStop.
     */
    private VideoPlayer videoPlayer = new VideoPlayer();
    /**
     * Maps each digit character, plus "x" for the multiplier sign, to its drawable; showMultiplier
     * looks up one entry per character.
     */
    private Map<String, Integer> numberImageIds = new HashMap<>();
    /**
     * Zero or less means no multiplier: initViews skips the bonus text, animateBonus returns at
     * once, and showMultiplier goes straight to animateScore.
     */
    private int multiplier = 0;
    int bonus = 0;

    public SucceedDialog(@NonNull Context context, int score, int tollgateId,
                         int multiplier, int bonus, RewardListener callback) {
        super(context, R.style.dialog);
        this.score = score;
        this.tollgateId = tollgateId;
        // The cast throws ClassCastException unless the context is an Activity; that activity is
        // later passed to the reward video ad.
        this.activity = (Activity) context;
        this.callback = callback;
        this.multiplier = multiplier;
        this.bonus = bonus;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_succeed);
        numberImageIds.put("0", R.drawable.fnt_shuzi_0);
        numberImageIds.put("1", R.drawable.fnt_shuzi_1);
        numberImageIds.put("2", R.drawable.fnt_shuzi_2);
        numberImageIds.put("3", R.drawable.fnt_shuzi_3);
        numberImageIds.put("4", R.drawable.fnt_shuzi_4);
        numberImageIds.put("5", R.drawable.fnt_shuzi_5);
        numberImageIds.put("6", R.drawable.fnt_shuzi_6);
        numberImageIds.put("7", R.drawable.fnt_shuzi_7);
        numberImageIds.put("8", R.drawable.fnt_shuzi_8);
        numberImageIds.put("9", R.drawable.fnt_shuzi_9);
        numberImageIds.put("x", R.drawable.ic_offer_multiplier);
        Map<String, Integer> multiplierNumberIds = new HashMap<>();
        multiplierNumberIds.put("0", R.drawable.font_multiplier_0);
        multiplierNumberIds.put("1", R.drawable.font_multiplier_1);
        multiplierNumberIds.put("2", R.drawable.font_multiplier_2);
        multiplierNumberIds.put("3", R.drawable.font_multiplier_3);
        multiplierNumberIds.put("4", R.drawable.font_multiplier_4);
        multiplierNumberIds.put("5", R.drawable.font_multiplier_5);
        multiplierNumberIds.put("6", R.drawable.font_multiplier_6);
        multiplierNumberIds.put("7", R.drawable.font_multiplier_7);
        multiplierNumberIds.put("8", R.drawable.font_multiplier_8);
        multiplierNumberIds.put("9", R.drawable.font_multiplier_9);
        // Opaque black window sized to the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff000000")));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // Must exist before initViews, which schedules the delayed button reveal on it.
        uiHandler = new SucceedHandler(this, getContext().getMainLooper());
        claimButton = findViewById(R.id.btn_get_score);
        // A plain claim pays score plus bonus, posts a diamond refresh event, then closes the
        // dialog.
        claimButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClaim(score + bonus);
            }
            EventBus.getDefault().post(new UpdateDiamondEvent(true));
            cancel();
        });
        adView = (AdvertisingView) findViewById(R.id.ad_view);
        closeButton = findViewById(R.id.close_button);
        videoView = findViewById(R.id.video_view);

        totalText = findViewById(R.id.total_score);
        bonusText = findViewById(R.id.bonus_score);
        moneyText = findViewById(R.id.money_score);
        doubleButton = findViewById(R.id.double_button);
        guideText = findViewById(R.id.guide_text);
        contentLayout = findViewById(R.id.content_layout);
        moneyLayout = findViewById(R.id.money_layout);
        networkLayout = (FrameLayout) findViewById(R.id.network_layout);
        playIcon = findViewById(R.id.play_icon);
        coinImage = findViewById(R.id.bonus_image);
        numberLayout = findViewById(R.id.bonus_number_container);
        rewardText = findViewById(R.id.reward_text);
        adButton = findViewById(R.id.ad_button);
        scaleLayout = findViewById(R.id.scale_layout);
        shakeLayout = findViewById(R.id.shake_layout);
        totalText.setShadowLayer(12f, 0f, 0f, Color.parseColor("#fff219f0"));
        rewardText.setShadowLayer(12f, 0f, 0f, Color.parseColor("#fff219f0"));

        numberText = findViewById(R.id.number_text);
        tempNumberText = findViewById(R.id.temp_number_text);
        bottomLayout = findViewById(R.id.bottom_layout);
        effectView = findViewById(R.id.effect_view);
        // Both number views draw their text from the same bitmap font set.
        numberText.setFontResource(BitmapTextView.FontCache.FontSet.s1);
        tempNumberText.setFontResource(BitmapTextView.FontCache.FontSet.s1);
        // Runs only after the text views, buttons and uiHandler are set, because it writes to all
        // of them.
        initViews();
        AnimationUtils2.setScaleClick(closeButton, 0.95F, new RewardClick(this));
        AnimationUtils2.setScaleClick(adButton, 0.95F, new OpenTaskCenterClick(this));
        AnimationUtils2.setScaleClick(doubleButton, 0.95F, new ActionClick(this));
        // The video view is made visible here and registers its texture listener.
        videoView.setVisibility(View.VISIBLE);
        videoView.setSurfaceTextureListener(new VideoTransformListener(this));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/优设标题黑.ttf");
        bonusText.setTypeface(typeface);
        bonusText.setShadowLayer(12f, 0f, 0f, Color.parseColor("#fff219f0"));
        // When the stored language is "COMPLEX_FONT", the effect view loads a different animation
        // asset.
        if ("COMPLEX_FONT".equals(AppDataStore.getInstance().get("language", ""))) {
            effectView.setAnimation("effects/宝箱繁体.zip");
        }
        AnimationUtils2.setScaleClick(effectView, new TaskCenterClickListener(this));
    }


    @Override
    protected void onStop() {
        videoPlayer.release();
        super.onStop();
    }

    @Override
    protected void initServiceData() {

    }

    /**
     * Left empty so the back key does not dismiss the dialog; it closes only through its own
     * actions.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("SucceedDialog", "onWindowFocusChanged=" + hasFocus);
        // Losing focus while the video shows hides it and resets the play icon image.
        if (!hasFocus && videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
            playIcon.setImageResource(R.drawable.ic_tuofa_b_play);
        }
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        // The given listener is wrapped so that the stored activity is cleared before the cancel
        // is passed on.
        super.setOnCancelListener(dialog -> {
            Log.d("SucceedDialog", "dialog取消显示，释放内存");
            activity = null;
            listener.onCancel(dialog);
        });
    }

    /**
     * Reveals the content with a 500 ms fade-in. Widths are fixed first so the later count-up does
     * not reflow the layout.
     */
    final void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        if (BaseApplication.sessionFlag) {
            // INVISIBLE keeps the ad's space in the layout; the ad is still refreshed below.
            adView.setVisibility(View.INVISIBLE);
        }
        adView.refreshAd();
        adjustTextWidths();
        AlphaAnimation animationSet = new AlphaAnimation(0F, 1f);
        animationSet.setDuration(500);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new DismissAnimationListener(this));
        contentLayout.setAnimation(animationSet);
        animationSet.start();
        Log.d("SucceedDialog", "透明动画开始");
    }

    /**
     * Does nothing when gradientLoaded is set. It hides the network area when WeChat is not logged
     * in. Otherwise it fetches the daily task list and the double daily reward in parallel on IO
     * threads, and delivers both together on the main thread.
     */
    final void loadRewardData() {
        if (AppUtils.gradientLoaded) {
            return;
        }
        if (!WechatUtils.isWechatLoggedIn()) {
            networkLayout.setVisibility(View.GONE);
            return;
        }
        Observable.zip(new TaskRepositoryImpl().getDailyTaskList().observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io()), new TaskRepositoryImpl().getDoubleDailyReward()
                        .observeOn(Schedulers.io()).subscribeOn(Schedulers.io()),
                (dailyTaskBeans, stringBaseObjectBean) -> {
                    // Key 0 holds the task list and key 1 holds the double-reward result; the
                    // observer reads them by these keys.
                    HashMap<Integer, Object> map = new HashMap<>();
                    map.put(0, dailyTaskBeans);
                    map.put(1, stringBaseObjectBean);
                    return map;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskProgressObserver(this));
    }

    final void playVideo() {
        // The work runs off the UI thread because it copies a file and starts decoding.
        new Thread(() -> {
            File file = new File(getContext().getCacheDir(), "tuofa5.mp4");
            // The asset is copied to the cache before playback so the path above points to a real
            // file.
            copyAssetToCache("tuofa5.mp4");
            String path = file.getAbsolutePath();
            SoundPlayer.getInstance().playSound(R.raw.boom);
            // The rate is set before play starts, so the clip runs at 0.3 times normal speed.
            videoPlayer.setPlayRate(0.3f);
            videoPlayer.play(path, new Surface(surfaceTexture));

            // Message 1000 is sent with a 1 ms delay after play returns, which hands the next step
            // back to the main thread.
            uiHandler.sendEmptyMessageDelayed(1000, 1);
            Log.d("SucceedDialog", "发送消息");
        }).start();
    }

    /**
     * Moves the video view up and shrinks it to 0.7 around its center over 500 ms; fill-after
     * keeps the final pose. The same set also runs on the play icon.
     */
    final void playZoomAnimation() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float margin = getContext().getResources().getDimension(R.dimen.succeed_zoom_margin);
        AnimationSet animationSet = new AnimationSet(true);
        float p = 0f;
        // On screens whose aspect ratio is above 0.53, the upward move is reduced by an extra
        // padding.
        if (ScreenUtils.screenAspectRatio > 0.53f) {
            p = getContext().getResources().getDimension(R.dimen.succeed_video_bottom_padding);
        }
        // The Y offset is -(h*1.3/2) + h*1.3/5.5 + p; for h = 1000 px and p = 0 that is -650 +
        // 236.4, about -414 px.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -(videoView.getHeight() * 1.3f / 2) +
                        videoView.getHeight() * 1.3f / 5.5f + p);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.7f, 1, 0.7f,
                videoView.getWidth() / 2f, videoView.getHeight() / 2f);
        scaleAnimation.setFillAfter(true);
        animationSet.setDuration(500);
        translateAnimation.setFillAfter(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        videoView.setAnimation(animationSet);
        animationSet.setAnimationListener(new SucceedAnimationListener(this));
        videoView.startAnimation(animationSet);
        playIcon.startAnimation(animationSet);
        Log.d("SucceedDialog", "缩放动画开始");
    }

    final void shake() {
        // Each axis swings through ±15 px four times in opposite phase. The set's 100 ms duration
        // applies to both animators.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(shakeLayout, "translationY", 0, 15, 0, -15, 0, 15, 0, -15, 0);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(shakeLayout, "translationX", 0, -15,
                0, 15, 0, -15, 0, 15, 0);
        animatorY.setDuration(100);
        animatorY.setInterpolator(new AccelerateInterpolator());
        animatorX.setDuration(100);
        animatorX.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        set.setInterpolator(new AccelerateInterpolator());
        set.playTogether(animatorY, animatorX);
        set.start();
    }

    /**
     * Draws the multiplier as images: an "x" followed by one image per digit, placed in a
     * container on the shake layout. Sizes and margins come from dimension resources.
     */
    final void showMultiplier() {
        if (multiplier <= 0) {
            animateScore();
            return;
        }
        float imgMarginLeft = getContext().getResources().getDimension(R.dimen.game_height);
        float imgMarginTop = getContext().getResources().getDimension(R.dimen.widget_height);
        float imgWidth = getContext().getResources().getDimension(R.dimen.dialog_width);
        float imgHeight = getContext().getResources().getDimension(R.dimen.smail_text_size);
        FrameLayout imageContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) imgMarginTop;
        params.leftMargin = (int) imgMarginLeft;
        imageContainer.setLayoutParams(params);
        // multiplier is above zero here, so the text has no minus sign and every character has a
        // map entry.
        String text = multiplier + "";
        ImageView starImage = new ImageView(getContext());
        starImage.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (getContext().getResources().getDimension(R.dimen.offer_total_width)),
                (int) getContext().getResources().getDimension(R.dimen.smail_text_size)
        ));
        starImage.setScaleType(ImageView.ScaleType.FIT_XY);
        starImage.setImageResource(numberImageIds.get("x"));
        imageContainer.addView(starImage);

        for (int i = 0; i < text.length(); i++) {
            ImageView image = new ImageView(getContext());
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams((int) imgWidth, (int) imgHeight);
            // Digit i sits at i*imgWidth past the "x" width; for multiplier 12, "1" is at that
            // width and "2" is one digit width further right.
            p.leftMargin = (int) (i * imgWidth +
                    (int) getContext().getResources().getDimension(R.dimen.offer_total_width));
            image.setLayoutParams(p);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(numberImageIds.get(text.substring(i, i + 1)));
            imageContainer.addView(image);
        }
        // The container stays invisible until layout, when the listener gets the container and the
        // digit size.
        imageContainer.setVisibility(View.INVISIBLE);
        shakeLayout.addView(imageContainer);
        imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ScaleInLayoutListener(this, imgWidth, imgHeight, imageContainer));
    }

    private void initViews() {
        // Both texts start at the final total; adjustTextWidths later resets them to the starting
        // score.
        totalText.setText("" + (score + bonus));
        moneyText.setText(AppUtils.formatAmount(score + bonus));
        if (multiplier > 0) {
            bonusText.setText(String.format(Locale.getDefault(), getContext().getString(R.string.succeed_bonus_text), bonus));
        }
        // The claim and double buttons are hidden now and shown 4500 ms later.
        showViewsDelayed(new View[]{claimButton, doubleButton}, 4500);
    }

    private void adjustTextWidths() {
        // Widths are measured for the final total but the text is set to the starting score. With
        // score 95 and bonus 10, the width fits "105" while "95" is shown, so counting up never
        // resizes the view.
        LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) totalText.getLayoutParams();
        float textSize = getContext().getResources().getDimension(R.dimen.money_text_size);
        clp.width = measureTextWidth("" + (score + bonus), textSize);
        totalText.setLayoutParams(clp);
        totalText.setText(score + "");
        if (AppUtils.gradientLoaded) {
            // Also hidden again in animateScore.
            moneyLayout.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams totalTextLp = (LinearLayout.LayoutParams) moneyText.getLayoutParams();
        float totalTextSize = getContext().getResources().getDimension(R.dimen.money_small_text_size);
        totalTextLp.width = measureTextWidth(AppUtils.formatAmount(score + bonus), totalTextSize);
        moneyText.setLayoutParams(totalTextLp);
        moneyText.setText(AppUtils.formatAmount(score));
        totalText.setVisibility(View.VISIBLE);
        moneyText.setVisibility(View.VISIBLE);
    }

    final void animateBonus() {
        // No bonus is shown when there is no multiplier.
        if (multiplier <= 0) {
            return;
        }
        scaleLayout.setVisibility(View.VISIBLE);
        // The coin grows vertically from 0 to full height around its center in 100 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1,
                0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);
        coinImage.startAnimation(scaleAnimation);
        // The bonus text fades in over 50 ms, starting 50 ms after the coin animation.
        uiHandler.postDelayed(() -> {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
            alphaAnimation.setDuration(50);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            bonusText.setVisibility(View.VISIBLE);
            bonusText.startAnimation(alphaAnimation);
        }, 50);

    }

    final void showGuide() {
        // The guide is shown only while the "dialog_guide" flag is unset. The flag is saved at
        // once, so the guide appears once per stored preferences and hides after 3 s.
        SharedPreferences sp = getContext().getSharedPreferences("GUIDE", Context.MODE_PRIVATE);
        boolean read = sp.getBoolean("dialog_guide", false);
        if (!read) {
            guideText.setVisibility(View.VISIBLE);
            sp.edit().putBoolean("dialog_guide", true).apply();
            uiHandler.postDelayed(() -> guideText.setVisibility(View.GONE),
                    3000);
        }
    }

    final void animateScore() {
        String s = (score + bonus) + "";
        int el = s.length();
        StringBuilder start = new StringBuilder("1");
        for (int i = 0; i < el - 1; i++) {
            start.append("0");
        }
        // Counts from score up to score plus bonus over 2 s, slowing near the end; each frame
        // updates both the total and the formatted amount.
        ValueAnimator animator = ValueAnimator.ofInt(score, bonus + score);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(2000);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            totalText.setText(value + "");
            moneyText.setText(AppUtils.formatAmount(value));
        });
        if (AppUtils.gradientLoaded) {
            moneyLayout.setVisibility(View.GONE);
        }
        animator.start();
    }

    /**
     * With sessionFlag set, it rewards score + tollgateId + bonus at once, posts the diamond event
     * and closes the dialog. Otherwise it logs the double event and shows a reward video ad; the
     * outcome goes to FullAdCallback.
     */
    public void claimDiamonds() {
        if (BaseApplication.sessionFlag) {
            callback.onReward(score + tollgateId + bonus);
            EventBus.getDefault().post(new UpdateDiamondEvent(true));
            cancel();
        } else {
            AnalyticsEvents.trackDouble();
            RewardVideoAd.getInstance()
                    .showRewardVideo(activity, "tollgate", tollgateId,
                            "YOUR_AD_CODE_ID", "", new FullAdCallback(this));
        }
    }


    // 测量文本宽度
    private int measureTextWidth(String text, float textSize) {
        // Every character is replaced with "0" so the width depends only on length; "1,050" is
        // measured as "00000". Bold default typeface is used.
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            words.append("0");
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bounds = new Rect();
        paint.getTextBounds(words.toString(), 0, words.length(), bounds);
        // 20 px are added as slack beyond the measured bounds.
        return bounds.width() + 20;
    }


    // 延迟显示多个视图
    private void showViewsDelayed(View[] views, int delayMillis) {
        // INVISIBLE keeps each view's layout space, so nothing shifts when they appear; they then
        // play the show animator together.
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }

        uiHandler.postDelayed(() -> {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
                AnimationUtils2.createShowAnimator(view).start();
            }
        }, delayMillis);
    }


    private boolean copyAssetToCache(String assetFilename) {
        try {
            // Any IOException below lands in the outer catch, which logs it and returns false.
            File cacheDir = getContext().getCacheDir();
            // 创建缓存目录
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            File cacheFile = new File(cacheDir, assetFilename);
            // 如果文件已存在，可以选择覆盖或跳过
            if (!cacheFile.exists()) {
                boolean result = cacheFile.createNewFile();
                if (!result) {
                    return false;
                }
            } else {
                long length = cacheFile.length();
                // An existing file longer than 10 bytes counts as already copied; a shorter one is
                // copied over again.
                if (length > 10) {
                    return true;
                }
            }

            try (InputStream is = getContext().getAssets().open(assetFilename);
                 FileOutputStream fos = new FileOutputStream(cacheFile)) {
                // The asset is copied in 1 KB chunks until read returns -1.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            } catch (IOException e) {
                // A partly written file is deleted so a later call does not take a truncated copy
                // as complete.
                cacheFile.delete();
                throw e;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * onReward receives score + tollgateId + bonus from claimDiamonds; onClaim receives score +
     * bonus from the claim button.
     */
    public interface RewardListener {
        void onReward(int diamonds);

        void onClaim(int money);
    }
}
