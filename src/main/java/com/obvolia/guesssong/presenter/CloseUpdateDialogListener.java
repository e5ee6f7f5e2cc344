/*
 * Button listener for ConfirmDialog2. The right button only cancels the dialog and the left button
 * has no effect.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class CloseUpdateDialogListener implements ConfirmDialog2.ButtonListener {

    final CorrectAnswerObserver holder;

    CloseUpdateDialogListener(CorrectAnswerObserver holder) {
        this.holder = holder;
    }

    @Override
    public void doLeft(Dialog dialog) {}

    @Override
    public void doRight(Dialog dialog) {
        dialog.cancel();
    }
}
