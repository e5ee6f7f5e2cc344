/*
 * Retry handler for the ranking list's network-error dialog. The right button calls
 * loadRankingList on the observer's presenter again and then cancels the dialog; the left button
 * does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

/***
 * 排行榜
 */

class RankRetryDialogListener implements ConfirmDialog2.ButtonListener {
    final RankingListObserver observer;

    RankRetryDialogListener(RankingListObserver observer) {
        this.observer = observer;
    }

    @Override
    public void doRight(Dialog dialog) {
        observer.presenter.loadRankingList();
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
