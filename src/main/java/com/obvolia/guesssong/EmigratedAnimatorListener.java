/*
 * Hands control from an animation to answer submission: when the animation ends it locks
 * answering, queues a single WHAT_ANSWER message on the activity handler and hides the countdown
 * with showCountDown(false). The start, cancel and repeat callbacks do nothing.
 */
package com.obvolia.guesssong;

import android.animation.Animator;
import android.os.Message;

class EmigratedAnimatorListener implements Animator.AnimatorListener
{
    final DefualtEmigratedActivity activity;

    EmigratedAnimatorListener(DefualtEmigratedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Answers are locked before WHAT_ANSWER is sent. removeMessages drops any queued one first, so
        // only one is handled.
        activity.cantAnswerStatus = true;
        activity.handler.removeMessages(DefualtEmigratedActivity.WHAT_ANSWER);
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = DefualtEmigratedActivity.WHAT_ANSWER;
        activity.handler.sendMessage(message);
        activity.showCountDown(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
