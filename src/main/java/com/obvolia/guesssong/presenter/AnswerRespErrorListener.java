/*
 * Button handler for the server-error dialog that AnswerResultObserver2.respError shows: the right
 * button only closes the dialog and the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class AnswerRespErrorListener implements ConfirmDialog2.ButtonListener {
    final AnswerResultObserver2 outer;

    AnswerRespErrorListener(AnswerResultObserver2 answerResultObserver2) {
        outer = answerResultObserver2;
    }

    @Override
    public void doRight(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
