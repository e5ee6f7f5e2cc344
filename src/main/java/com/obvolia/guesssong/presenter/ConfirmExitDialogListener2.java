package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

/**
 * Dialog button handler. The left button does nothing, so the dialog stays open.
 */
class ConfirmExitDialogListener2 implements ConfirmDialog2.ButtonListener {
    final GlideRequestManager parent;

    ConfirmExitDialogListener2(GlideRequestManager glideRequestManager) {
        this.parent = glideRequestManager;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        // Calls onConfirm on the parent's presenter first, then cancels the dialog.
        this.parent.presenter.onConfirm();
        dialog.cancel();
    }
}
