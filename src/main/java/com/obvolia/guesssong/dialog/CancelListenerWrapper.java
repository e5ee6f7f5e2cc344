/*
 * Wraps a cancel listener for ConfirmDialog3 so that the static isShowing flag is cleared before
 * the wrapped listener runs.
 */
package com.obvolia.guesssong.dialog;

import android.content.DialogInterface;

class CancelListenerWrapper implements DialogInterface.OnCancelListener {
    final ConfirmDialog3 owner;

    final DialogInterface.OnCancelListener cancelListener;

    CancelListenerWrapper(ConfirmDialog3 owner, DialogInterface.OnCancelListener onCancelListener) {
        this.owner = owner;
        this.cancelListener = onCancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // isShowing is static and shared by every ConfirmDialog3, so it is reset before the
        // wrapped listener runs.
        ConfirmDialog3.isShowing = false;
        cancelListener.onCancel(dialog);
    }
}
