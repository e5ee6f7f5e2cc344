/*
 * Right-button handler of the reply-error dialog opened by AnswerResultObserver3. It resubmits the
 * same answer through the observer's presenter and then cancels the dialog; the left button does
 * nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class RespErrorRetryListener implements ConfirmDialog2.ButtonListener {
    final AnswerResultObserver3 holder;

    RespErrorRetryListener(AnswerResultObserver3 answerResultObserver3) {
        this.holder = answerResultObserver3;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        // Uses the stored type, position and count, so the retry sends the same answer that
        // failed.
        this.holder.presenter.submitAnswer(this.holder.type, this.holder.posX, this.holder.posY, this.holder.count);
        dialog.cancel();
    }
}
