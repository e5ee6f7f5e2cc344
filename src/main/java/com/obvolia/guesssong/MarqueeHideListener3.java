/*
 * Animation listener that, when its animation ends, hides the marquee view and clears its
 * animation so the finished animation's end state is no longer applied.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.animation.Animation;

class MarqueeHideListener3 implements Animation.AnimationListener {
    final MainActivityBack back;

    MarqueeHideListener3(MainActivityBack back) {
        this.back = back;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        back.ll_MarqueeTextView.setVisibility(View.GONE);
        back.ll_MarqueeTextView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
