/*
 * Quit-confirm listener for PK matching: the left button cancels the match and then closes the
 * dialog and the activity, while the right button only closes the dialog.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog3;
import com.obvolia.guesssong.presenter.PkMatchPresenter;

class PkQuitDialogListener implements ConfirmDialog3.ConfirmListener {
    final PkMatchActivity activity;

    PkQuitDialogListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doLeft(Dialog dialog) {
        ((PkMatchPresenter) activity.mPresenter).cancelMatch();
        // The dialog stays up for 500 ms after cancelMatch is requested, then both it and the
        // activity close.
        activity.handler.postDelayed(() -> {
            dialog.cancel();
            activity.finish();
        }, 500);
    }

    @Override
    public void doRight(Dialog dialog) {
        dialog.cancel();
    }
}
