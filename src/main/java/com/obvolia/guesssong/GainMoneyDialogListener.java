package com.obvolia.guesssong;

import android.os.Handler;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.dialog.ResultDialog;

/**
 * Results of the daily task reward dialog in the task center.
 */
class GainMoneyDialogListener implements ResultDialog.ResultListener {
    final TaskCenterActivity activity;

    GainMoneyDialogListener(TaskCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClaim() {

    }

    @Override
    public void onReward(int coin) {
        // The loading dialog with the doubled amount shows after 100 ms, as in the wallet.
        new Handler().postDelayed(() -> new LoadingDialog(activity, 2, coin).show(), 100);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onWatchAd() {

    }

    @Override
    public void onSkip() {

    }
}
