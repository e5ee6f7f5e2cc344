/*
 * When the countdown animation ends, marks the screen as unable to answer, queues a WHAT_ANSWER
 * message on the activity's handler and hides the countdown; start and repeat do nothing.
 */
package com.obvolia.guesssong;

import android.animation.Animator;
import android.os.Message;

class BackCountdownAnimatorListener implements Animator.AnimatorListener {
  final MainActivityBack activity;

  BackCountdownAnimatorListener(MainActivityBack activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Set before queuing, so the flag is already true when the queued WHAT_ANSWER message is
    // handled.
    activity.cantAnswerStatus = true;
    // Removing pending WHAT_ANSWER first keeps at most one queued, so the handler acts once per countdown
    // end.
    activity.handler.removeMessages(MainActivityBack.WHAT_ANSWER);
    Message message = Message.obtain();
    message.what = MainActivityBack.WHAT_ANSWER;
    activity.handler.sendMessage(message);
    activity.showCountDown(false);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  /**
   * Nothing is done on cancel, but Animator calls onAnimationEnd after onAnimationCancel, so a
   * cancelled countdown still queues the answer message.
   */
  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }
}
