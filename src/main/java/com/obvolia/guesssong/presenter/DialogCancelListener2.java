/*
 * Handles the two buttons of a ConfirmDialog2. The right button cancels the dialog it is given,
 * and the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class DialogCancelListener2 implements ConfirmDialog2.ButtonListener {
    final AnswerResultObserver observer;

    DialogCancelListener2(AnswerResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public void doRight(Dialog dialog) {
        // cancel() rather than dismiss() also runs any cancel listener registered on the dialog.
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {
    }
}
