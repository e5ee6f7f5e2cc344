/*
 * ConfirmDialog2 button listener. On the right button it asks the presenter of its owning
 * UserInfoObserver2 to reload and then cancels the dialog. The left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ConfirmExitDialogListener implements ConfirmDialog2.ButtonListener {

    final UserInfoObserver2 owner;

    ConfirmExitDialogListener(UserInfoObserver2 owner) {
        this.owner = owner;
    }

    @Override
    public void doLeft(Dialog dialog) {}

    @Override
    public void doRight(Dialog dialog) {
        this.owner.presenter.reload();
        dialog.cancel();
    }
}
