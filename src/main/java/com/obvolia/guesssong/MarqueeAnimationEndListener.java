package com.obvolia.guesssong;

import android.view.View;
import android.view.animation.Animation;

// Animation end listener
class MarqueeAnimationEndListener implements Animation.AnimationListener
{
    final MainActivityBack back;
    MarqueeAnimationEndListener(MainActivityBack back)
    {
        this.back = back;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Hides the marquee once its animation ends.
        back.ll_MarqueeTextView_info.clearAnimation();
        back.ll_MarqueeTextView_info.setVisibility(View.GONE);

        // Removing first keeps only one pending MARQUEE_INFO message, so the next run is scheduled
        // marqueeDuration after this end.
        back.handler.removeMessages(MainActivityBack.MARQUEE_INFO);
        back.handler.sendEmptyMessageDelayed(MainActivityBack.MARQUEE_INFO, back.marqueeDuration);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
