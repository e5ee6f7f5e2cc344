/*
 * Scale-animation callback for SucceedDialog that logs the start and the end. When the animation
 * ends, it calls showGuide, loadRewardData and showContent on the dialog, in that order.
 */
package com.obvolia.guesssong.dialog;

import android.util.Log;
import android.view.animation.Animation;

class SucceedAnimationListener implements Animation.AnimationListener {
    final SucceedDialog dialog;
    
    SucceedAnimationListener(SucceedDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        Log.d("SucceedDialog", "缩放动画执行");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.d("SucceedDialog", "缩放动画结束");
        dialog.showGuide();
        dialog.loadRewardData();
        dialog.showContent();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
