/*
 * Animation callback for SucceedDialog that does nothing at start or repeat and, once the
 * animation it is attached to finishes, asks the dialog to show its multiplier.
 */
package com.obvolia.guesssong.dialog;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final SucceedDialog dialog;
    
    DismissAnimationListener(SucceedDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.showMultiplier();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
