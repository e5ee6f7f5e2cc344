package com.obvolia.guesssong;

import android.animation.Animator;

/**
 * Plays the red pack pulse again a little later, while a packet waits to be opened.
 */
class CanGetRedPackAnimListener implements Animator.AnimatorListener {
    final DefualtEmigratedActivity activity;

    CanGetRedPackAnimListener(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.handler.sendEmptyMessageDelayed(1004, 3000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
