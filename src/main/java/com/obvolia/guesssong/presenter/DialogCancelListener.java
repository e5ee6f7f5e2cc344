/*
 * Closes the server-error dialog that PropDeleteObserver shows: only the right button acts, and it
 * cancels the dialog.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class DialogCancelListener implements ConfirmDialog2.ButtonListener {
    final PropDeleteObserver outer;
    DialogCancelListener(PropDeleteObserver outer) {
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
