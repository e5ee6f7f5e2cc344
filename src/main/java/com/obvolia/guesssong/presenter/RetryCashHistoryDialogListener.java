/*
 * Right-button listener for the response error dialog shown by CashHistoryObserver. The left
 * button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class RetryCashHistoryDialogListener implements ConfirmDialog2.ButtonListener {
    final CashHistoryObserver owner;

    RetryCashHistoryDialogListener(CashHistoryObserver owner) {
        this.owner = owner;
    }

    @Override
    public void doLeft(Dialog dialog) {}

    @Override
    public void doRight(Dialog dialog) {
        // repeat the request with the same arguments
        this.owner.presenter.loadCashHistory(this.owner.newFlag, this.owner.drawType, this.owner.pageNo, this.owner.keyword);
        // The dialog is cancelled only after the retry has been sent. loadCashHistory sends no
        // request if the view is no longer attached.
        dialog.cancel();
    }
}
