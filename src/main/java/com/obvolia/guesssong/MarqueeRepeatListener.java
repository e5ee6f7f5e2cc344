/*
 * Restarts the stored animation on the main marquee row 4.5 seconds after an animation ends.
 */
package com.obvolia.guesssong;

import android.view.animation.Animation;

class MarqueeRepeatListener implements Animation.AnimationListener {
    final MainActivity activity;
    final Animation animation;

    MarqueeRepeatListener(MainActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If this listener sits on the same animation it restarts, each end schedules the next
        // start. The loop period is then the run length plus 4500 ms, and clearAnimation resets
        // the row before each start.
        activity.handler.postDelayed(() -> {
            activity.ll_MarqueeTextView.clearAnimation();
            activity.ll_MarqueeTextView.startAnimation(this.animation);
        }, 4500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
