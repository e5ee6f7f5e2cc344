/*
 * Runs the answer flow of a PK round on the given looper through three message kinds: one submits
 * the chosen option, one unlocks input for the next question and one submits a timeout.
 * cantAnswerStatus is the shared lock these steps set and clear.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvolia.guesssong.presenter.PkMatchPresenter;

class PkMatchHandler extends Handler
{
    final PkMatchActivity activity;

    PkMatchHandler(PkMatchActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what) {
            // Submit the selected answer
            case PkMatchActivity.WHAT_ANSWER: {
                // Locked even when no question is loaded, so input stays locked until a WHAT_ANSWER_RESUME
                // arrives.
                activity.cantAnswerStatus = true;
                if (activity.examQuestionBean == null) {
                    return;
                }
                // Options arrive as one string split on a literal pipe; the escape is needed
                // because split takes a regex. For "A|B|C|D" and selectedPosition 2 the submitted
                // answer is "C", so selectedPosition must lie within the split length.
                String[] options = activity.examQuestionBean.getQuestionVO().getOptions().split("\\|");
                ((PkMatchPresenter) activity.mPresenter)
                        .submitAnswer(
                                options[activity.selectedPosition],
                                activity.pkId,
                                activity.selectedPosition,
                                activity.searchPkOpponentBeanV2,
                                activity.pkMatchNumber,
                                activity.answerClickProgress);
                break;
            }
            // Unlock answering for the next question
            case PkMatchActivity.WHAT_ANSWER_RESUME: {
                activity.resumeAnswerUI();
                activity.cantAnswerStatus = false;
                break;
            }
            // Round ended without an answer
            case PkMatchActivity.WHAT_ANSWER_OVERTIME: {
                // Once the PK is over, a late timeout is dropped and the lock is left as it is.
                if (activity.pkIsOver) {
                    return;
                }
                activity.cantAnswerStatus = true;
                ((PkMatchPresenter) activity.mPresenter)
                        .submitTimeout(
                                activity.pkId,
                                activity.searchPkOpponentBeanV2,
                                activity.pkMatchNumber);
                break;
            }
        }
    }
}
