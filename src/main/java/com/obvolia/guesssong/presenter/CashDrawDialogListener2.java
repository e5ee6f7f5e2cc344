/*
 * Dialog button handler tied to a UserGameInfoObserver2: the right button reloads user game info
 * through the observer's presenter before closing the dialog, and the left button is a no-op.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class CashDrawDialogListener2 implements ConfirmDialog2.ButtonListener {
    final UserGameInfoObserver2 outer;

    CashDrawDialogListener2(UserGameInfoObserver2 userGameInfoObserver2) {
        outer = userGameInfoObserver2;
    }

    @Override
    public void doRight(Dialog confirmDialog2) {
        outer.presenter.loadUserGameInfo();
        confirmDialog2.cancel();
    }

    @Override
    public void doLeft(Dialog confirmDialog2) {

    }
}
