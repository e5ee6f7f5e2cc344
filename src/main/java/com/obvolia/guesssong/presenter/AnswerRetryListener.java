/*
 * Button handler for the server-error dialog that AnswerResultObserver shows: the right button
 * cancels the dialog and the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class AnswerRetryListener implements ConfirmDialog2.ButtonListener {
    final AnswerResultObserver outer;
    AnswerRetryListener(AnswerResultObserver outer) {
        this.outer = outer;
    }

    @Override
    public void doRight(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
