/*
 * Keeps the marquee animation looping: when a run ends, the activity's handler waits 4 seconds,
 * then clears the view's animation and starts the stored animation again.
 */
package com.obvolia.guesssong;

import android.view.animation.Animation;

class MarqueeRestartListener implements Animation.AnimationListener {
    final DefualtEmigratedActivity activity;
    final Animation animation;


    MarqueeRestartListener(DefualtEmigratedActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.handler.postDelayed(() -> {
            activity.ll_MarqueeTextView_info.clearAnimation();
            // Restarts the animation stored at construction, not the one that was passed to
            // onAnimationEnd.
            activity.ll_MarqueeTextView_info.startAnimation(this.animation);
        }, 4000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
