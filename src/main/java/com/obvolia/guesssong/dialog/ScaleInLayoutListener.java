/*
 * One-shot layout callback that plays SucceedDialog's entrance. Once the layout has been laid out,
 * it schedules the layout to appear 300 ms later, zooming from 20 times its size down to normal
 * while the dialog shakes.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

class ScaleInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FrameLayout layout;
    final float pivotY;
    final float pivotX;
    
    final SucceedDialog dialog;
    
    ScaleInLayoutListener(SucceedDialog dialog, float pivotX, float pivotY ,FrameLayout layout) {
        this.dialog = dialog;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.layout = layout;
    }
    
    @Override
    public void onGlobalLayout() {
        // 执行缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(20, 1, 20, 1, pivotX/ 2, pivotY / 2);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new VibrateAnimationListener(this));

        dialog.uiHandler.postDelayed(() -> {
            layout.setVisibility(View.VISIBLE);
            layout.startAnimation(scaleAnimation);
            // 摇动动画
            dialog.uiHandler.postDelayed(() -> dialog.shake(), 100);
        }, 300);


        // Removed on the first call so that later layout passes do not restart the entrance.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
