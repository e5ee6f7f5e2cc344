/*
 * Right-button handler for a dialog from CashDrawListObserver: it reloads the game status through
 * that observer's presenter and then cancels the dialog; the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ExitDialogListener implements ConfirmDialog2.ButtonListener {
    final CashDrawListObserver outer;
    ExitDialogListener(CashDrawListObserver outer) {
        this.outer = outer;
    }

    @Override
    public void doRight(Dialog dialog) {
        outer.presenter.loadGameStatus();
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
