/*
 * Turns the end of each red pack animation into a WHAT_CAN_GET_RED_PACK message posted to the
 * owning screen's handler 3000 ms later, so the pulse repeats through that handler and not through
 * the animator itself.
 */
package com.obvolia.guesssong;

import android.animation.Animator;
import android.os.Handler;

/**
 * Plays the red pack pulse again a little later, while a packet waits to be opened.
 */
class CanGetRedPackAnimListener implements Animator.AnimatorListener {
    /**
     * Copied from the screen at construction, so the screen's handler field must already be set
     * when the listener is built.
     */
    final Handler handler;

    CanGetRedPackAnimListener(DefualtEmigratedActivity activity) {
        this.handler = activity.handler;
    }

    CanGetRedPackAnimListener(MainActivityBack back) {
        this.handler = back.handler;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handler.sendEmptyMessageDelayed(DefualtEmigratedActivity.WHAT_CAN_GET_RED_PACK, 3000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
