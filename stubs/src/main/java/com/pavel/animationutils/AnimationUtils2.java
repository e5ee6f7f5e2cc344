// A small replacement for the animation helper library the app calls: click binders that shrink
// a view while it is pressed, and the app's view animations built from Android's animators.
package com.pavel.animationutils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class AnimationUtils2 {
    // The pressed scale of the binders that take none.
    private static final float PRESS_SCALE = 0.95f;
    private static final long PRESS_DURATION = 100;

    public static void setScaleClick(View view, float scale, View.OnClickListener l) {
        bindPress(view, scale, l);
    }

    public static void setScaleClick(View view, View.OnClickListener l) {
        bindPress(view, PRESS_SCALE, l);
    }

    public static void setPressFeedback(View view, float scale, View.OnClickListener l) {
        bindPress(view, scale, l);
    }

    public static void setPressFeedback(View view, View.OnClickListener l) {
        bindPress(view, PRESS_SCALE, l);
    }

    public static void bindClick(View view, float scale, View.OnClickListener l) {
        bindPress(view, scale, l);
    }

    public static void bindClick(View view, View.OnClickListener l) {
        bindPress(view, PRESS_SCALE, l);
    }

    public static void bindScaleClick(View view, float scale, View.OnClickListener l) {
        bindPress(view, scale, l);
    }

    public static void setClick(View view, View.OnClickListener l) {
        bindPress(view, PRESS_SCALE, l);
    }

    public static void setClickListener(View view, View.OnClickListener l) {
        bindPress(view, PRESS_SCALE, l);
    }

    public static void setOnClickWithAnimation(View view, View.OnClickListener l) {
        bindPress(view, PRESS_SCALE, l);
    }

    /**
     * The click goes straight to l; the touch listener only scales the view to scale on press and
     * back to 1 on release, and returns false so the view still sees the click.
     */
    private static void bindPress(View view, final float scale, View.OnClickListener l) {
        view.setOnClickListener(l);
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(scale).scaleY(scale).setDuration(PRESS_DURATION).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_DURATION).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /** Side-to-side shake, as for a wrong answer. Not started. */
    public static Animator shake(View view) {
        float d = 10 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -d, d, -d, d, -d / 2, 0);
        animator.setDuration(500);
        return animator;
    }

    /** The same shake. Not started. */
    public static Animator createAnimator(View view) {
        return shake(view);
    }

    /** Grows to 1.15 and back, once. Not started; callers add listeners first. */
    public static AnimatorSet pulse(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.15f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.15f, 1f));
        set.setDuration(600);
        return set;
    }

    /** Pop-in: from half size and transparent to full. Not started. */
    public static Animator createShowAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f));
        set.setDuration(300);
        return set;
    }

    /** Pop-in from nothing that overshoots a little before settling. Not started. */
    public static Animator bounce(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f));
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(400);
        return set;
    }

    /** Fade from transparent to opaque. Not started. */
    public static Animator createFadeIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(300);
        return animator;
    }

    /** Stamp: drops in from twice its size while fading in. Starts at once. */
    public static void playAppearAnimation(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 2f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 2f, 1f));
        set.setDuration(300);
        set.start();
    }
}
