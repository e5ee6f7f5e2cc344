/*
 * Confirm button handler for ConfirmDialog. The listener gets the dialog before it is cancelled,
 * and a null listener just closes it.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class ConfirmClickListener extends SafeClickListener {

    final ConfirmDialog dialog;

    ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm(dialog);
        }

        dialog.cancel();
    }
}
