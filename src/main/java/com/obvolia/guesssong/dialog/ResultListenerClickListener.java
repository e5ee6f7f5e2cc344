/*
 * Confirms a ResultDialog: calls the listener's onConfirm when one is set, then cancels the dialog
 * in either case.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class ResultListenerClickListener extends SafeClickListener {

    final ResultDialog dialog;

    ResultListenerClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {

        if (dialog.listener != null) dialog.listener.onConfirm();

        dialog.cancel();
    }
}
