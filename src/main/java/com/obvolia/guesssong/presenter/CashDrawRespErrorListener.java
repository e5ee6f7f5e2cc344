/*
 * Right-button handler for CashDrawListObserver's server-error dialog: it asks the observer's
 * GameInfoPresenter to load game status again, then closes the dialog; the left button does
 * nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class CashDrawRespErrorListener implements ConfirmDialog2.ButtonListener {
    final CashDrawListObserver parent;

    CashDrawRespErrorListener(CashDrawListObserver observer) {
        parent = observer;
    }

    @Override
    public void doRight(Dialog dialog) {
        parent.presenter.loadGameStatus();
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
