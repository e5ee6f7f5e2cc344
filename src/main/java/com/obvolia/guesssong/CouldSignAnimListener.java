package com.obvolia.guesssong;

import android.animation.Animator;

/**
 * Plays the sign-in pulse again a little later; EmigratedHandler plays it only while canSignIn is true.
 */
class CouldSignAnimListener implements Animator.AnimatorListener {
    final DefualtEmigratedActivity activity;

    CouldSignAnimListener(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.handler.sendEmptyMessageDelayed(1003, 3000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
