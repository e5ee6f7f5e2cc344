/*
 * Listens to the marquee's hide animation and removes the marquee row from the layout when that
 * animation ends.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.animation.Animation;

class MarqueeHideListener2 implements Animation.AnimationListener {
    final DefualtEmigratedActivity activity;

    MarqueeHideListener2(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE frees the row's space, and clearing the animation prevents a later redraw from
        // replaying it.
        activity.ll_MarqueeTextView.setVisibility(View.GONE);
        activity.ll_MarqueeTextView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
