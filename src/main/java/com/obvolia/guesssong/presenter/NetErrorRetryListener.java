/*
 * Right-button handler of the network-error dialog opened by AnswerResultObserver3. It resubmits
 * the same answer through the observer's presenter and then cancels the dialog; the left button
 * does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class NetErrorRetryListener implements ConfirmDialog2.ButtonListener {
    final AnswerResultObserver3 holder;

    NetErrorRetryListener(AnswerResultObserver3 answerResultObserver3) {
        this.holder = answerResultObserver3;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        // Uses the stored type, position and count, so the retry matches the request that failed.
        this.holder.presenter.submitAnswer(this.holder.type, this.holder.posX, this.holder.posY, this.holder.count);
        dialog.cancel();
    }
}
