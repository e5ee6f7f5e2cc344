/*
 * Close-button handler for a ConfirmDialog. It first tells the dialog's listener, if one is set,
 * that the user cancelled, and then cancels the dialog, so the listener runs before dismissal.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class CloseClickListener3 extends SafeClickListener {

        final ConfirmDialog dialog;
        CloseClickListener3(ConfirmDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void onSafeClick(View view) {
            if (dialog.listener != null) {
                dialog.listener.onCancel(dialog);
            }

            dialog.cancel();
        }
    }
