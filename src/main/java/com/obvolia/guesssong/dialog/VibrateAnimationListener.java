/*
 * Runs when ScaleInLayoutListener's zoom finishes. It vibrates once, then schedules
 * SucceedDialog's bonus and score animations on the dialog's uiHandler.
 */
package com.obvolia.guesssong.dialog;

import android.content.Context;
import android.os.Vibrator;
import android.view.animation.Animation;

class VibrateAnimationListener implements Animation.AnimationListener {
    final ScaleInLayoutListener owner;
    
    VibrateAnimationListener(ScaleInLayoutListener owner) {
        this.owner = owner;
    }
    

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Vibrator vibrator = (Vibrator) owner.dialog.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern {0, 200} means no delay, then 200 ms of vibration; repeat index -1 plays it
        // only once.
        vibrator.vibrate(new long[]{0, 200}, -1);
        owner.dialog.uiHandler.postDelayed(() -> owner.dialog.animateBonus(), 200);
        // Both delays count from the same moment, so the score starts at 600 ms, 400 ms after the
        // bonus.
        owner.dialog.uiHandler.postDelayed(() -> owner.dialog.animateScore(), 200 + 400);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
