/*
 * Shows the full-screen level-failed dialog and routes its buttons to a TollgateListener. onCreate
 * binds the views, plays the failure animation, and keeps the close control and skip text hidden
 * for three seconds before fading them in. The close control and skip text give up through onSkip.
 * The icon calls skipTollgate, which either revives at once through onRetry or calls onNext and
 * plays a reward video. That video's AdRewardCallback later reads the package-visible listener to
 * call onRetry. Cancelling the dialog clears its Activity reference.
 */
package com.obvolia.guesssong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.widgets.AdvertisingView;
import com.pavel.animationutils.AnimationUtils2;

import org.greenrobot.eventbus.EventBus;

// 闯关失败
public class FailDialog extends Dialog {

    private Activity activity;
    private ImageView iconView;
    private ImageView closeView;
    private LottieAnimationView animationView;
    /**
     * Package-visible so the click listeners and AdRewardCallback can call it; several callers
     * check it for null before use.
     */
    TollgateListener listener = null;
    private TextView countText;
    private TextView retryText;
    private TextView skipText;

    private boolean handled = false;
    private Handler handler;

    public FailDialog(@NonNull Context context, TollgateListener listener) {
        super(context, R.style.Dialog_FS);
        activity = (Activity) context;
        this.listener = listener;
    }

    /**
     * Needs the views found in onCreate. Sets the icon and the three texts, starts the one-shot
     * failure animation and schedules the delayed reveal.
     */
    private void populateViews() {
        iconView.setImageBitmap(
                BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.close)
        );
        // 完成
        skipText.setText(getContext().getString(R.string.complete_tollgate));

        // 复活按钮
        countText.setText(getContext().getString(R.string.task_rebirth) + " -1");

        retryText.setText(getContext().getString(R.string.again_guessing));

        animationView.setAnimation("effects/闯关失败.zip");
        animationView.loop(false);
        animationView.playAnimation();

        // The close control and skip text stay hidden for 3000 ms (3 s) and then fade in together.
        revealViews(
                new View[]{
                        closeView, skipText,
                },
                3000
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fail_2);
        // Alpha 0x99 (153 of 255, about 60%) black dims the screen behind the full-screen layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the empty onBackPressed, outside touches and the back key do not close it.
        // The code here closes it only from its buttons or the ad callback.
        setCanceledOnTouchOutside(false);

        // Must be created before populateViews, because its revealViews call posts the delayed
        // reveal on this handler.
        handler = new MessageHandler(this, getContext().getMainLooper());
        closeView = findViewById(R.id.close_button);

        // Like CloseClickListener on the skip text, but with no analytics call and no scale-click
        // wrapper.
        closeView.setOnClickListener(view -> {
            if (listener != null) listener.onSkip();
            cancel();
        });

        // Drops the Activity reference on cancel. skipTollgate passes this field to the ad, so it
        // must run while the dialog is still open.
        setOnCancelListener(dialogInterface -> activity = null);

        iconView = findViewById(R.id.icon);
        animationView = findViewById(R.id.animation);
        countText = findViewById(R.id.count_text);
        retryText = findViewById(R.id.confirm_button);
        skipText = findViewById(R.id.skip_text);

        // 发光效果
        countText.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));

        // Runs after all views are found and the handler exists, since it touches both.
        populateViews();

        // The icon starts the revive path; the skip text gives up, reporting onSkip and an abandon
        // event.
        AnimationUtils2.setScaleClick(iconView, 0.95f, new SkipClickListener(this));
        AnimationUtils2.setScaleClick(skipText, 0.95f, new CloseClickListener(this));

        AdvertisingView adLayout = findViewById(R.id.ad_container);
        // 隐藏广播
        if (BaseApplication.sessionFlag) {
            // INVISIBLE rather than GONE, so the hidden ad container still keeps its space in the
            // layout.
            adLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides each view at once. After delay milliseconds on the handler, it makes each one visible
     * and starts its show animator, so all views in the array appear together.
     */
    private void revealViews(View[] views, int delay) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }

        handler.postDelayed(() -> {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
                AnimationUtils2.createShowAnimator(view)
                        .start();
            }
        }, delay);
    }

    /**
     * Revive path. With sessionFlag set it revives at once: onRetry, a diamond refresh and cancel,
     * with no ad. Otherwise it logs a resurgence, finishes the current question through onNext,
     * and plays the skipErrorTollgate reward video.
     */
    public void skipTollgate() {
        if (BaseApplication.sessionFlag) {
            listener.onRetry();// 复活
            // 钻石数量
            EventBus.getDefault().post(new UpdateDiamondEvent());
            cancel();
            return;
        }
        String url = "";
        AnalyticsEvents.trackResurgence();
        // 完成本次答题
        if (listener != null) listener.onNext();

        // Reward amount is 0 here. The dialog is not cancelled here; AdRewardCallback.onReward
        // cancels it when the video reports its end.
        RewardVideoAd.getInstance().showRewardVideo(
                activity,// Activity
                "skipErrorTollgate",// 每日观看的限制
                0,// 广播奖励数量
                "YOUR_AD_CODE_ID",// 广播ID
                url,
                new AdRewardCallback(this)
        );
    }

    /**
     * Empty without a super call, so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * onSkip is called when the player gives up, onRetry when revived, and onNext just before the
     * revive video plays.
     */
    public interface TollgateListener {
        void onSkip();

        void onRetry();

        void onNext();
    }
}
