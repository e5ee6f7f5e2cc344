/*
 * Listener for the marquee's hide animation: when the animation ends, the marquee row is cleared
 * and hidden, and the activity's handler is set to receive MARQUEE_INFO again after
 * marqueeDuration.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.animation.Animation;

class MarqueeHideListener implements Animation.AnimationListener {
    final DefualtEmigratedActivity activity;

    MarqueeHideListener(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The marquee is hidden and MARQUEE_INFO is rescheduled after marqueeDuration. Removing it
        // first keeps only one pending.
        activity.ll_MarqueeTextView_info.clearAnimation();
        // GONE removes the row from layout until the handler shows it again.
        activity.ll_MarqueeTextView_info.setVisibility(View.GONE);
        activity.handler.removeMessages(DefualtEmigratedActivity.MARQUEE_INFO);
        activity.handler.sendEmptyMessageDelayed(DefualtEmigratedActivity.MARQUEE_INFO, activity.marqueeDuration);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
