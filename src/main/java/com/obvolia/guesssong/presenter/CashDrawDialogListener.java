/*
 * Dialog button handler tied to a UserGameInfoObserver2: the right button asks that observer's
 * presenter to reload user game info and then closes the dialog, while the left button does
 * nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class CashDrawDialogListener implements ConfirmDialog2.ButtonListener {
    final UserGameInfoObserver2 outer;

    CashDrawDialogListener(UserGameInfoObserver2 userGameInfoObserver2) {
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
