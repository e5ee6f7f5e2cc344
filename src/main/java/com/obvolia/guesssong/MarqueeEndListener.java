/*
 * When the info marquee animation ends, hides the info row and schedules the next MARQUEE_INFO
 * message on the main screen's handler. The info marquee repeats through these handler messages
 * rather than through animation repeats.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.animation.Animation;

class MarqueeEndListener implements Animation.AnimationListener {
    final MainActivity activity;

    MarqueeEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before the row is hidden, so the row is left with no animation
        // attached.
        activity.ll_MarqueeTextView_info.clearAnimation();
        activity.ll_MarqueeTextView_info.setVisibility(View.GONE);
        // Clearing any pending MARQUEE_INFO first keeps one scheduled at most, due after marqueeDuration
        // ms.
        activity.handler.removeMessages(MainActivity.MARQUEE_INFO);
        activity.handler.sendEmptyMessageDelayed(MainActivity.MARQUEE_INFO, activity.marqueeDuration);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
