/*
 * Shows an answer-result overlay whose texts, images, animation and buttons depend on an integer
 * type, and sends the user's choice to a ResultListener or to a rewarded video ad. onCreate binds
 * the views, sets up the click handlers and calls updateContent, which lays out each type and
 * reveals the buttons after a delay with showViewsDelayed. The action button ends in confirm. When
 * BaseApplication.sessionFlag is set, confirm notifies the listener directly; otherwise it picks a
 * scene and starts RewardVideoAd. Cancelling the dialog clears its Activity reference.
 */
package com.obvolia.guesssong.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.MyWalletActivity;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.WechatUtils;
import com.obvolia.guesssong.util.MathUtils;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.AppUtils;
import com.obvolia.guesssong.widgets.AdvertisingView;
import com.pavel.animationutils.AnimationUtils2;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题结果通过dialog界面展示
 * type  1 双倍奖励 2 广告复活 3 新人红包弹窗
 */

public class ResultDialog extends Dialog {
    private RelativeLayout container;
    private AdvertisingView adView;
    private ImageView closeButton;
    private ImageView mainImage;
    ImageView frameImage;
    LottieAnimationView animationView;
    private TextView titleText;
    private TextView subtitleText;
    private TextView actionButton;
    private TextView guideText;
    /**
     * Picks the branch taken in updateContent, in the close handler and in confirm; updateContent
     * handles 1 to 7, and any other value leaves the layout as inflated.
     */
    int type;
    /**
     * Amount shown in the titles; in confirm's session path, onReward receives it plus
     * bonusAmount.
     */
    int amount;
    /**
     * Set only by the five-argument constructor and 0 otherwise; it is also passed to the reward
     * video.
     */
    int bonusAmount;
    private Activity activity;
    /**
     * Can be null, as in the type 5 dialogs built by RewardObserver and SignInRewardCallback; the
     * close handler checks for null before each call.
     */
    ResultListener listener = null;
    private boolean isDismissed = false;
    /**
     * When true, type 1 plays the bitmap frame sequence and shows the one-time guide instead of
     * loading the diamond Lottie file.
     */
    private boolean shouldAnimate = false;


    /**
     * The close button calls onConfirm for types 2, 4 and 6 and onClaim for type 1. In session
     * mode, confirm calls onReward for types 1, 6 and 7, onWatchAd for type 2 and onConfirm for
     * types 4 and 6. Outside session mode it calls onSkip for type 2 before starting the ad.
     */
    public interface ResultListener {
        public void onConfirm();
        public void onReward(int bonus);
        public void onSkip();
        void onWatchAd();
        public void onClaim();
    }

    /**
     * Assigned in onCreate before updateContent runs, because showViewsDelayed posts to it.
     */
    private Handler handler;


    /**
     * Holds one slot for each animated value 0 to 44 of playFrameAnimation; because the reference
     * is soft, the system may reclaim the array under memory pressure.
     */
    private SoftReference<Bitmap[]> frameCache = new SoftReference<Bitmap[]>(new Bitmap[45]);

    /**
     * context must be an Activity, because it is cast here; any other Context throws
     * ClassCastException. The Activity is later handed to the ad and used for type 4 strings.
     */
    public ResultDialog(@NonNull Context context, int type, int bigPrize, ResultListener listener) {
        super(context, 2131755293);
        this.type = type;
        this.amount = bigPrize;
        this.activity = (Activity)context;
        this.listener = listener;
    }

    /**
     * Same as the four-argument constructor, but it also records the extra diamonds that confirm
     * adds to amount and passes to the reward video.
     */
    public ResultDialog(@NonNull Context context, int type, int bigPrize, int getOrLoseDiamond, ResultListener listener) {
        super(context, 2131755293);
        this.type = type;
        this.amount = bigPrize;
        this.bonusAmount = getOrLoseDiamond;
        this.activity = (Activity)context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427400);
        // A translucent black background dims whatever is behind the full-screen dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches don't close it, and onBackPressed is empty, so only the dialog's own
        // buttons can dismiss it.
        setCanceledOnTouchOutside(false);
        handler = new ResultHandler(this,getContext().getMainLooper());
        closeButton = this.findViewById(R.id.close);
        // Each type that has a listener callback on close reports before the cancel. Type 1 also
        // posts UpdateDiamondEvent, even when there is no listener.
        closeButton.setOnClickListener(view -> {
            if (type == 2 && listener != null) {
                listener.onConfirm();
            }
            if (type == 6 && listener != null) {
                listener.onConfirm();
            }
            if (type == 4 && listener != null) {
                listener.onConfirm();
            }
            if (type == 1) {
                if (listener != null) {
                    listener.onClaim();
                }
                EventBus.getDefault().post(new UpdateDiamondEvent());
            }
            this.cancel();
        });
        // Drops the Activity reference when the dialog closes, whichever path closed it.
        setOnCancelListener(dialogInterface -> this.activity = null);
        container = this.findViewById(R.id.button_container);
        adView = this.findViewById(R.id.advertising_view);
        mainImage = this.findViewById(R.id.main_image);
        frameImage = this.findViewById(R.id.frame_view);
        animationView = this.findViewById(R.id.main_animation);
        titleText = this.findViewById(R.id.title_text);
        subtitleText = this.findViewById(R.id.subtitle_text);
        actionButton = this.findViewById(R.id.action_button);
        guideText = this.findViewById(R.id.guide_text);

        // Adds a glow around the title: radius 12 and no offset.
        titleText.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));

        // Must run after every findViewById above and after the handler is created, since it
        // writes to those views and posts delayed work.
        updateContent();

        // INVISIBLE hides the ad view but keeps its space, so the layout doesn't shift.
        if (BaseApplication.sessionFlag) {
            adView.setVisibility(View.INVISIBLE);
        }

        if (type != 4) {
            AnimationUtils2.setPressFeedback(mainImage, 0.95f, new ResultBackClickListener(this));
        } else {
            AnimationUtils2.setPressFeedback(mainImage, 0.95f, new ResultListenerClickListener(this));
        }

        AnimationUtils2.setPressFeedback(actionButton, 0.95f, new ResultActionClickListener(this));
    }

    /**
     * Decodes only when slot 0 is empty, so the first call fills all 45 frames and later calls
     * reuse them. Each one is found by name in mipmap as tuofa_ plus a five-digit index; for
     * example, index 7 becomes tuofa_00007.
     */
    private void loadFrames() {
        Bitmap[] bitmaps = frameCache.get();
        if (bitmaps[0] == null) {
            DecimalFormat decimalFormat = new DecimalFormat("00000");
            for (int num = 0; num < 45; num ++) {
                Log.d("testejwhi", "num= tuofa_" + decimalFormat.format(num));
                frameCache.get()[num] = BitmapFactory
                        .decodeResource(getContext().getResources(), getContext().getResources().getIdentifier("tuofa_" + decimalFormat.format(num), "mipmap", getContext().getPackageName()));
            }
        }
    }

    private void playFrameAnimation() {
        animationView.setVisibility(View.GONE);
        frameImage.setVisibility(View.VISIBLE);

        // Steps through frame indices 0 to 44 in 1200 ms, about 27 ms per frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 44);
        valueAnimator.setDuration(1200);
        // loadFrames runs on every tick but decodes only once; a frame that failed to decode is
        // skipped and the previous image stays.
        valueAnimator.addUpdateListener(animation -> {
            loadFrames();
            if (frameCache.get()[( (int) animation.getAnimatedValue())] != null) {
                frameImage.setImageBitmap(frameCache.get()[( (int) animation.getAnimatedValue())]);
            }
        });
        valueAnimator.addListener(new AnimationEndListener(this));

        valueAnimator.start();

    }

    /**
     * Types 1, 5, 6 and 7 share the diamond animation and the amount title. When
     * AppUtils.gradientLoaded is false, the subtitle uses AppUtils.formatAmount. Types 3 and 4
     * never call showViewsDelayed, so their close button keeps the layout's visibility.
     */
    private void updateContent() {
        if (type == 1) {
            titleText.setText(getContext().getString(2131689559) + amount + getContext().getString(2131689571));
            if (!AppUtils.gradientLoaded) {
                subtitleText.setText(getContext().getString(2131689602) + AppUtils.formatAmount(amount) + getContext().getString(2131689933) + getContext().getString(2131689537));
            } else {
                subtitleText.setText("");
            }
            if (shouldAnimate) {
                playFrameAnimation();
                showGuide();
            } else {
                animationView.setAnimation("effects/获得钻石.zip");

            }
            animationView.loop(true);
            animationView.playAnimation();
            // The close and action buttons stay hidden for 3 seconds, then fade in.
            showViewsDelayed(new View[]{closeButton, actionButton}, 3000);
        } else if (type == 6) {
            titleText.setText(getContext().getString(2131689559) + amount + getContext().getString(2131689571));
            if (!AppUtils.gradientLoaded) {
                subtitleText.setText(getContext().getString(2131689602) + AppUtils.formatAmount(amount) + getContext().getString(2131689933) + getContext().getString(2131689537));
            } else {
                subtitleText.setText(getContext().getString(2131689602) + amount + getContext().getString(2131689571));
            }
            actionButton.setVisibility(View.GONE);
            animationView.setAnimation("effects/获得钻石.zip");
            animationView.loop(true);
            animationView.playAnimation();
            // Type 6 hides the action button, so only close appears after the delay.
            showViewsDelayed(new View[]{closeButton}, 3000);
        } else if (type == 2) {
            mainImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165499));
            actionButton.setText(getContext().getString(2131689594));
            titleText.setText(getContext().getString(2131689813) + " -1");
            subtitleText.setText(getContext().getString(2131689597));
            animationView.setAnimation("effects/闯关失败.zip");
            animationView.loop(false);
            animationView.playAnimation();
            showViewsDelayed(new View[]{closeButton, actionButton}, 3000);
        } else if (type == 3) {
            adView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            subtitleText.setVisibility(View.GONE);
            titleText.setText(getContext().getString(2131689475));
            mainImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165543));
            animationView.setAnimation("effects/BigRedPacket.json");
            animationView.loop(false);
            animationView.playAnimation();
        } else if (type == 4) {
            adView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            // Uses the Activity for strings, which works because this runs in onCreate, before
            // cancel can clear it.
            subtitleText.setText(activity.getString(2131689905) + AppUtils.retryTimeoutSeconds + activity.getString(2131689670));
            titleText.setText(activity.getString(2131689562) + MathUtils.formatFraction(amount, 100.0, 2) + activity.getString(2131689933) + activity.getString(2131689927));
            actionButton.setVisibility(View.GONE);
            mainImage.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), 2131165766));
            animationView.setAnimation("effects/BigRedPacket.json");
            animationView.loop(false);
            animationView.playAnimation();
        } else if (type == 5) {
            // Type 5 hides the button container and main image, leaving only the texts, the
            // animation and the close button.
            container.setVisibility(View.GONE);
            mainImage.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            titleText.setText(getContext().getString(2131689559) + amount + getContext().getString(2131689571));
            if (!AppUtils.gradientLoaded) {
                subtitleText.setText(getContext().getString(2131689602) + AppUtils.formatAmount(amount) + getContext().getString(2131689933) + getContext().getString(2131689537));
            } else {
                subtitleText.setText("");
            }
            animationView.setAnimation("effects/获得钻石.zip");
            animationView.loop(true);
            animationView.playAnimation();
            showViewsDelayed(new View[]{closeButton}, 3000);
        } else if (type == 7) {
            actionButton.setVisibility(View.GONE);
            titleText.setText(getContext().getString(2131689817));
            if (!AppUtils.gradientLoaded) {
                subtitleText.setText(getContext().getString(2131689602) + AppUtils.formatAmount(amount) + getContext().getString(2131689933) + getContext().getString(2131689537));
            } else {
                subtitleText.setText(getContext().getString(2131689602) + amount + getContext().getString(2131689571));
            }
            animationView.setAnimation("effects/获得钻石.zip");
            animationView.loop(true);
            animationView.playAnimation();
            showViewsDelayed(new View[]{closeButton}, 3000);
        }
    }

    /**
     * Shows the guide text at most once per install: the first type 1 call sets dialog_guide in
     * the GUIDE preferences, and apply writes it in the background.
     */
    private void showGuide() {
        SharedPreferences pref = getContext().getSharedPreferences("GUIDE", Activity.MODE_PRIVATE);
        boolean dialogGuideDone = pref.getBoolean("dialog_guide", false);
        if (type == 1 && !dialogGuideDone) {
            guideText.setVisibility(View.VISIBLE);
            pref.edit().putBoolean("dialog_guide", true).apply();
        }
    }

    /**
     * Views are hidden at once and revealed together after delay milliseconds with a fade-in.
     * INVISIBLE keeps their space, so nothing moves when they appear.
     */
    private void showViewsDelayed(View[] views, int delay) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
        handler.postDelayed(() -> {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
                AnimationUtils2.createFadeIn(view).start();
            }
        }, delay);
    }

    /**
     * Has two paths. With sessionFlag set, it notifies the listener without an ad and closes.
     * Otherwise it picks a scene and ad slot by type, records analytics and starts the rewarded
     * video.
     */
    public void confirm() {
        if (BaseApplication.sessionFlag) {
            // Type 3 opens the wallet and closes only when logged in to WeChat; otherwise it
            // returns and leaves the dialog open.
            if (type == 3) {
                if (WechatUtils.isWechatLoggedIn()) {
                    getContext().startActivity(new Intent(getContext(), MyWalletActivity.class));
                    this.cancel();
                }
                return;
            }
            // Type 6 reaches both this branch and the onConfirm branch below, so its listener
            // receives onReward followed by onConfirm.
            if (type == 7 || type == 6 || type == 1) {
                listener.onReward(amount+bonusAmount);
                EventBus.getDefault().post(new UpdateDiamondEvent());
            }
            if (type == 2) {
                listener.onWatchAd();
                EventBus.getDefault().post(new UpdateDiamondEvent());
            }
            if (type == 4 || type == 6) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
            this.cancel();
            return;
        }
        // These stay empty for any type without a branch below, and bonus is never reassigned
        // before the ad call.
        String scene = "";
        String advertisingId = "";
        String bonus = "";
        if (type == 1) {
            scene = "tollgate";
            advertisingId = "YOUR_AD_SLOT_ID";
            AnalyticsEvents.trackDouble();
        } else if (type == 6) {
            scene = "lottery";
            advertisingId = "YOUR_AD_SLOT_ID";
            AnalyticsEvents.trackDouble();
        } else if (type == 2) {
            scene = "skipErrorTollgate";
            advertisingId = "YOUR_AD_SLOT_ID";
            AnalyticsEvents.trackResurgence();
            if (listener != null) {
                listener.onSkip();
            }
        } else if (type == 3) {
            // Without a WeChat login, it posts a MessageEvent with empty text and closes without
            // starting an ad.
            if (!WechatUtils.isWechatLoggedIn()) {
                EventBus.getDefault().post(new MessageEvent(""));
                cancel();
                return;
            }
            scene = "newUser";
            advertisingId = "YOUR_AD_SLOT_ID";
        } else if (type == 7) {
            scene = "dailyCollect";
            advertisingId = "YOUR_AD_SLOT_ID";
            AnalyticsEvents.trackDouble();
        }

        // ResultAdCallback is handed this dialog, along with the Activity, which is still set
        // because the dialog has not been cancelled on this path.
        RewardVideoAd.getInstance().showRewardVideo(activity, scene, bonusAmount, advertisingId, bonus, new ResultAdCallback(this));
    }

    /**
     * Left empty so the back key does nothing while the dialog is showing.
     */
    @Override
    public void onBackPressed() {
        
    }
}
