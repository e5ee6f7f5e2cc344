/*
 * Passes a left-button tap on ConfirmDialog2 to its ButtonListener's doLeft with the dialog; if
 * the listener is null, the tap does nothing.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class LeftButtonClick extends SafeClickListener {
    final ConfirmDialog2 dialog;

    LeftButtonClick(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.doLeft(dialog);
        }
    }
}
