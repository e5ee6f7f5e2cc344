/*
 * Button handler for the error dialog opened by PropCorrectAnswerObserver. The right button only
 * cancels the dialog, and the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class DismissDialogListener implements ConfirmDialog2.ButtonListener {
    final PropCorrectAnswerObserver observer;

    public void doLeft(Dialog dialog) {
    }

    DismissDialogListener(PropCorrectAnswerObserver propCorrectAnswerObserver) {
        this.observer = propCorrectAnswerObserver;
    }

    public void doRight(Dialog dialog) {
        dialog.cancel();
    }
}
