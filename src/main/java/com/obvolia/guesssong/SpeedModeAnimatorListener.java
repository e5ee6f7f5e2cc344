/*
 * Drives the speed-mode countdown animator. If the activity is paused when the animator starts,
 * the animator is paused at once. When the animator runs out, further answer clicks are blocked
 * and a null answer is submitted as the timeout.
 */
package com.obvolia.guesssong;

import android.animation.Animator;

// Animation end listener for speed mode
class SpeedModeAnimatorListener implements Animator.AnimatorListener
{
    final SpeedModeActivity activity;
    SpeedModeAnimatorListener(SpeedModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        if (activity.pause) animation.pause();
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // The flag is set before answer(null), so clicks are already locked while the timeout
        // answer is handled.
        activity.isCantClickAnswer = true;
        activity.answer(null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
