/*
 * Button listener for the hint dialog shown when a delete-answer prop request gets an error reply:
 * the left button does nothing, and the right button cancels the dialog.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class DialogConfirmListener implements ConfirmDialog2.ButtonListener {
    final DelAnswerObserver observer;

    DialogConfirmListener(DelAnswerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        dialog.cancel();
    }
}
