/*
 * Cancel listener installed by ConfirmDialog2.setOnCancelListener. It clears the static showing
 * flag so a later show can go ahead, then hands the event to the caller's listener.
 */
package com.obvolia.guesssong.dialog;

import android.content.DialogInterface;

class DialogCancelWrapper implements DialogInterface.OnCancelListener {
    final ConfirmDialog2 dialog;
    final DialogInterface.OnCancelListener cancelListener;

    DialogCancelWrapper(ConfirmDialog2 dialog, DialogInterface.OnCancelListener cancelListener) {
        this.dialog = dialog;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConfirmDialog2.showing = false;
        cancelListener.onCancel(dialog);
    }
}
