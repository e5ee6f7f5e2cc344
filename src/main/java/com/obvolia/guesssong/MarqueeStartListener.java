/*
 * When an animation ends, waits 4 seconds and then starts the stored animation on the info marquee
 * row.
 */
package com.obvolia.guesssong;

import android.view.animation.Animation;

class MarqueeStartListener implements Animation.AnimationListener {
    final MainActivity activity;
    final Animation animation;

    MarqueeStartListener(MainActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation started is the one given to the constructor, not the one that just ended.
        // clearAnimation first removes anything still attached to the row.
        activity.handler.postDelayed(() -> {
            activity.ll_MarqueeTextView_info.clearAnimation();
            activity.ll_MarqueeTextView_info.startAnimation(this.animation);
        }, 4000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
