/*
 * Loops a marquee animation with a pause between runs. Each time an animation ends, the shared
 * handler is used to restart the stored animation on the marquee view four seconds later.
 */
package com.obvolia.guesssong;

import android.view.animation.Animation;

// Restart marquee after animation ends
class MarqueeRestartListener3 implements Animation.AnimationListener
{
    final MainActivityBack back;
    final Animation animation;
    MarqueeRestartListener3(MainActivityBack back, Animation animation)
    {
        this.back = back;
        this.animation = animation;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The 4000 ms delay is the gap between runs. The lambda restarts the stored field, not the
        // animation passed to this callback. clearAnimation runs first so the view's previous
        // animation is detached before the new start.
        back.handler.postDelayed(() ->
        {
            back.ll_MarqueeTextView_info.clearAnimation();
            back.ll_MarqueeTextView_info.startAnimation(this.animation);
        }, 4000);
    }
}
