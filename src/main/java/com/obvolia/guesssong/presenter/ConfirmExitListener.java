/*
 * On the right button this listener calls reload on the owning UserInfoObserver2's presenter
 * before cancelling the dialog. The left button is ignored.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ConfirmExitListener implements ConfirmDialog2.ButtonListener {

    final UserInfoObserver2 owner;

    ConfirmExitListener(UserInfoObserver2 owner) {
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
