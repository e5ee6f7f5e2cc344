package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

/**
 * The left button is a no-op. The right button calls onConfirm on the parent's presenter, then
 * cancels the dialog.
 */
class QuitDialogListener implements ConfirmDialog2.ButtonListener {
    final GlideRequestManager parent;

    QuitDialogListener(GlideRequestManager glideRequestManager) {
        this.parent = glideRequestManager;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        this.parent.presenter.onConfirm();
        dialog.cancel();
    }
}
