/*
 * Decides what happens when the PK round animation stops. Ending and cancelling follow the same
 * path.
 */
package com.obvolia.guesssong;

import android.animation.Animator;

class PkAnimatorListener implements Animator.AnimatorListener {
    final PkMatchActivity activity;

    PkAnimatorListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the answer message has arrived, the machine's answer is shown using machineIsRight
        // and the next question is requested. Otherwise the round is handled as answered too late.
        if (activity.isGetAnswerMsg) {
            activity.MachineChooseAnswer(activity.machineIsRight);
            activity.getPkNextQuestionShow();
        } else activity.answerOverTime();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (activity.isGetAnswerMsg) {
            activity.MachineChooseAnswer(activity.machineIsRight);
            activity.getPkNextQuestionShow();
        } else activity.answerOverTime();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
