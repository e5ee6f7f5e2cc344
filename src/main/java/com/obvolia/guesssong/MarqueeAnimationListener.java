/*
 * Animation listener that, once its animation ends, waits 4.5 seconds on the activity's handler
 * and then restarts the animation given at construction on the marquee view.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.view.animation.Animation;

class MarqueeAnimationListener implements Animation.AnimationListener {
    final MainActivityBack back;
    final Animation animation;

    MarqueeAnimationListener(MainActivityBack back, Animation animation) {
        this.back = back;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Handler handler = back.handler;
        handler.postDelayed(() -> {
            // If the stored animation is the one this listener watches, this forms a loop with a
            // 4.5 second pause between runs.
            back.ll_MarqueeTextView.clearAnimation();
            back.ll_MarqueeTextView.startAnimation(this.animation);
        }, 4500);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
