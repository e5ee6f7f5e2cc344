/*
 * Right-button listener for CashHistoryObserver's network error dialog. Like
 * RetryCashHistoryDialogListener, it repeats the request from the observer's stored arguments and
 * then cancels the dialog.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class RetryCashHistoryListener implements ConfirmDialog2.ButtonListener {
    final CashHistoryObserver owner;

    RetryCashHistoryListener(CashHistoryObserver owner) {
        this.owner = owner;
    }

    @Override
    public void doLeft(Dialog dialog) {}

    @Override
    public void doRight(Dialog dialog) {
        // repeat the request with the same arguments
        this.owner.presenter.loadCashHistory(this.owner.newFlag, this.owner.drawType, this.owner.pageNo, this.owner.keyword);
        dialog.cancel();
    }
}
