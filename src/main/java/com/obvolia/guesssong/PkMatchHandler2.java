/*
 * Runs the PK answer cycle from messages on the given looper. A submit or a timeout sets
 * cantAnswerStatus, and a resume message restores the answer UI and clears it.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvolia.guesssong.presenter.PkMatchPresenter;

/**
 * Handles messages by code: WHAT_ANSWER submits the selected answer, WHAT_ANSWER_RESUME reopens
 * answering, WHAT_ANSWER_OVERTIME submits a timeout.
 */
class PkMatchHandler2 extends Handler {
    final PkMatchActivity activity;

    PkMatchHandler2(PkMatchActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case PkMatchActivity.WHAT_ANSWER:
                // The flag is set before the null check, so answering stays blocked even when no
                // question is loaded.
                activity.cantAnswerStatus = true;
                if (activity.examQuestionBean == null) return;
                // Options come as one string split on "|". For example, "A|B|C|D" gives four
                // options and selectedPosition 2 submits "C". selectedPosition must be below the
                // number of parts.
                String[] options = activity.examQuestionBean.getQuestionVO().getOptions().split("\\|");
                ((PkMatchPresenter) activity.mPresenter).submitAnswer(options[activity.selectedPosition], activity.pkId, activity.selectedPosition, activity.searchPkOpponentBeanV2, activity.pkMatchNumber, activity.answerClickProgress);
                break;
            case PkMatchActivity.WHAT_ANSWER_RESUME:
                // The UI is restored before the flag is cleared.
                activity.resumeAnswerUI();
                activity.cantAnswerStatus = false;
                break;
            case PkMatchActivity.WHAT_ANSWER_OVERTIME:
                // Once the PK is over, a late timeout message is dropped and cantAnswerStatus is
                // left as it is.
                if (activity.pkIsOver) return;
                activity.cantAnswerStatus = true;
                ((PkMatchPresenter) activity.mPresenter).submitTimeout(activity.pkId, activity.searchPkOpponentBeanV2, activity.pkMatchNumber);
                break;
            default:
                break;
        }
    }
}
