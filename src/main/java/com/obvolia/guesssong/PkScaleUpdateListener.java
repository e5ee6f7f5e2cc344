/*
 * Drives the scale of animationSuper from each animator frame and starts the text animation the
 * first time the value reaches 1.
 */
package com.obvolia.guesssong;

import android.animation.ValueAnimator;

class PkScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final PkMatchActivity activity;
    /**
     * Per instance and never cleared, so reusing this listener for a second run does not replay
     * the text animation.
     */
    boolean textAnimationPlayed;

    PkScaleUpdateListener(PkMatchActivity activity)
    {
        this.activity = activity;
        this.textAnimationPlayed = false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Float values, or this cast fails.
        float progress = (float) animation.getAnimatedValue();
        activity.animationSuper.setScaleX(progress);
        activity.animationSuper.setScaleY(progress);
        // Start the text animation once, when the scale reaches full size
        if (!textAnimationPlayed && progress >= 1f) {
            textAnimationPlayed = true;
            activity.playTextAniamtion();
        }
    }
}
