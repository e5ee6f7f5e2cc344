/*
 * Button handler for a dialog built by AnswerResultObserver2: the right button cancels the dialog
 * and the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class CloseDialogListener implements ConfirmDialog2.ButtonListener {
    final AnswerResultObserver2 outer;
    CloseDialogListener(AnswerResultObserver2 outer) {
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
