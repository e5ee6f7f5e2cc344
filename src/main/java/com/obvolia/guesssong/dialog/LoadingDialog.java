/*
 * Builds a loading overlay whose mode, chosen at construction, decides which of three Lottie views
 * and which texts are visible. On start, a java.util.Timer schedules DelayedMessageTask. That task
 * posts to timeoutHandler, so the cancel runs on the handler's thread rather than the Timer's.
 * onStart and onStop create and tear down the timer as a pair, and the cancel listener drops the
 * animation references.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.util.AppUtils;

import java.util.Timer;

/**
 * Loading overlay with four display modes. It cancels itself about 3 seconds after it shows.
 */
public class LoadingDialog extends Dialog {

    /**
     * Built with the no-argument Handler constructor during field initialisation, so it binds to
     * the Looper of the thread that constructs the dialog, and that thread must have one.
     */
    TimeoutHandler timeoutHandler = new TimeoutHandler(this);

    private Timer timer;

    private TextView titleView;
    private TextView subtitleView;

    private LottieAnimationView animationSecond;
    private LottieAnimationView animationFirst;
    private LottieAnimationView animationThird;

    /**
     * Only updateView reads it. Values outside 1 to 4, such as the default 0, leave the three
     * animations and the subtitle as the layout declares them.
     */
    private int mode = 0;
    private int amount = 0;

    public LoadingDialog(@NonNull Context context, int flag) {
        super(context, R.style.LoadingDialogTheme);
        this.mode = flag;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        setOnCancelListener(dialog -> {

            animationSecond = null;
            animationFirst = null;
            animationThird = null;
            System.gc();
        });

        titleView = findViewById(R.id.loadingTitle);
        subtitleView = findViewById(R.id.subtitle);

        titleView.setShadowLayer(12, 0, 0, Color.parseColor("#fff219f0"));

        animationSecond = findViewById(R.id.animationSecond);
        animationFirst = findViewById(R.id.animationFirst);
        animationThird = findViewById(R.id.animationThird);

        // When BaseApplication.sessionFlag is set, the title is hidden in every mode, including
        // mode 3, which still writes text into it.
        if(BaseApplication.sessionFlag) {
            titleView.setVisibility(View.GONE);
        }

        updateView();
    }

    /**
     * Each showing starts a Timer whose task cancels the dialog through the handler after 3000 ms;
     * onStop cancels it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The null check stops a second onStart without an onStop between them from scheduling a
        // second timeout.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new DelayedMessageTask(this), 3000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared and the next
            // onStart creates a fresh one.
            timer.cancel();
            timer = null;
        }
    }

    public LoadingDialog(@NonNull Context context, int flag, int amount) {
        super(context, R.style.LoadingDialogTheme);
        this.mode = flag;
        this.amount = amount;
    }

    private void updateView() {
        if(mode == 1)
        {
            animationFirst.setVisibility(View.VISIBLE);
            animationSecond.setVisibility(View.GONE);
            animationThird.setVisibility(View.GONE);

            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(getContext().getString(R.string.dk_submitting));
        }
        else if(mode == 2)
        {
            animationSecond.setVisibility(View.VISIBLE);
            animationFirst.setVisibility(View.GONE);
            animationThird.setVisibility(View.GONE);

            subtitleView.setVisibility(View.VISIBLE);

            // Example for mode 2: with gradientLoaded false, the subtitle is pk_get_reward, the
            // formatted amount, the rmb string, a space and guess_song. With it true, only the
            // first two parts appear.
            if(AppUtils.gradientLoaded) {
                subtitleView.setText(getContext().getString(R.string.pk_get_reward) + AppUtils.formatAmount(amount));
            }else {
                subtitleView.setText(getContext().getString(R.string.pk_get_reward) + AppUtils.formatAmount(amount) + getContext().getString(R.string.rmb) + " " + getContext().getString(R.string.guess_song));
            }
        }
        else if(mode == 3)
        {
            animationThird.setVisibility(View.VISIBLE);
            animationSecond.setVisibility(View.GONE);
            animationFirst.setVisibility(View.GONE);

            // INVISIBLE rather than GONE, so the subtitle keeps its space while the message moves
            // to the title.
            subtitleView.setVisibility(View.INVISIBLE);
            titleView.setText(getContext().getString(R.string.dk_submitting));
        }
        else if(mode == 4)
        {
            // Mode 4 shows the same second animation as mode 2 but uses the respond_success text
            // as its prefix.
            animationSecond.setVisibility(View.VISIBLE);

            animationFirst.setVisibility(View.GONE);
            animationThird.setVisibility(View.GONE);

            subtitleView.setVisibility(View.VISIBLE);
            if(AppUtils.gradientLoaded) {
                subtitleView.setText(getContext().getString(R.string.respond_success) + AppUtils.formatAmount(amount));
            }else {
                subtitleView.setText(getContext().getString(R.string.respond_success) + AppUtils.formatAmount(amount) + getContext().getString(R.string.rmb) + " " + getContext().getString(R.string.guess_song));
            }
        }
    }
}
