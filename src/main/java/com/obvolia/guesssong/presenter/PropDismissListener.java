/*
 * Handler for the delete-answer prop error dialog. The right button cancels the dialog, and the
 * left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class PropDismissListener implements ConfirmDialog2.ButtonListener {
    final PropDelAnswerObserver observer;

    public void doLeft(Dialog dialog) {
    }

    PropDismissListener(PropDelAnswerObserver propDelAnswerObserver) {
        this.observer = propDelAnswerObserver;
    }

    public void doRight(Dialog dialog) {
        dialog.cancel();
    }
}
