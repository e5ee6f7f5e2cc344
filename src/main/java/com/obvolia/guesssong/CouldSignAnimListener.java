/*
 * Turns the end of each sign-in animation into a WHAT_CAN_SIGN message posted to the owning
 * screen's handler 3000 ms later; both constructors use the constant from
 * DefualtEmigratedActivity.
 */
package com.obvolia.guesssong;

import android.animation.Animator;
import android.os.Handler;

/**
 * Plays the sign-in pulse again a little later; EmigratedHandler plays it only while canSignIn is true.
 */
class CouldSignAnimListener implements Animator.AnimatorListener {
    final Handler handler;

    CouldSignAnimListener(DefualtEmigratedActivity activity) {
        this.handler = activity.handler;
    }

    CouldSignAnimListener(MainActivityBack back) {
        this.handler = back.handler;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the end callback queues the message, because start, cancel and repeat do nothing
        // here.
        handler.sendEmptyMessageDelayed(DefualtEmigratedActivity.WHAT_CAN_SIGN, 3000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
