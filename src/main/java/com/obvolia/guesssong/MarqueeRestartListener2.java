/*
 * Plays the marquee animation in a loop: each time it ends, the stored animation is started again
 * after 4500 ms on the activity's handler.
 */
package com.obvolia.guesssong;

import android.view.animation.Animation;

class MarqueeRestartListener2 implements Animation.AnimationListener {
    final DefualtEmigratedActivity activity;
    final Animation animation;

    MarqueeRestartListener2(DefualtEmigratedActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.handler.postDelayed(() -> {
            // Clearing first lets the same Animation object start again from the beginning.
            activity.ll_MarqueeTextView.clearAnimation();
            activity.ll_MarqueeTextView.startAnimation(this.animation);
        },4500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
