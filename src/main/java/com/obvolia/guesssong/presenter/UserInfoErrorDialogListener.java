/*
 * Retry handler for the user game info response-error dialog. The right button calls
 * loadUserRankInfo on the observer's presenter again and then cancels the dialog; the left button
 * does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

/***
 * 排行榜
 */

class UserInfoErrorDialogListener implements ConfirmDialog2.ButtonListener {
    final UserGameInfoObserver4 observer;

    UserInfoErrorDialogListener(UserGameInfoObserver4 observer) {
        this.observer = observer;
    }

    @Override
    public void doRight(Dialog dialog) {
        observer.presenter.loadUserRankInfo();
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
