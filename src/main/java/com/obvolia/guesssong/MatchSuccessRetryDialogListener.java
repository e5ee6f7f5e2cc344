/*
 * Both ConfirmDialog2 buttons cancel the dialog first. Only the right button then calls chcheRes
 * on MatchSuccessActivity, so that call runs after the dialog is already dismissed.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class MatchSuccessRetryDialogListener implements ConfirmDialog2.ButtonListener {
    final MatchSuccessActivity activity;

    MatchSuccessRetryDialogListener(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doLeft(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void doRight(Dialog dialog) {
        dialog.cancel();
        activity.chcheRes();
    }
}
