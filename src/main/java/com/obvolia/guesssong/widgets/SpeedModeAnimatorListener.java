package com.obvolia.guesssong.widgets;

import android.animation.Animator;

/**
 * End of the countdown bar: the whole round's time is up, which the view reports as onPause.
 */
class SpeedModeAnimatorListener implements Animator.AnimatorListener {
    final SpeedModeProgressView view;

    SpeedModeAnimatorListener(SpeedModeProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.listener != null) {
            view.listener.onPause();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
