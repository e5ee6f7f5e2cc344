/*
 * Handles ResultDialog outcomes for MyWalletActivity. A reward shows LoadingDialog 2 with the coin
 * amount after 100 ms, and confirm calls finishLuckyDialogAndUpdata. The claim, watch-ad and skip
 * hooks do nothing.
 */
package com.obvolia.guesssong;

import android.os.Handler;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.dialog.ResultDialog;

class MyWalletCallback implements ResultDialog.ResultListener {
    final MyWalletActivity activity;

    MyWalletCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClaim() {

    }

    @Override
    public void onReward(int coin) {
        // The no-argument Handler binds to the calling thread's Looper, so onReward must be called
        // on a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> new LoadingDialog(activity, 2, coin).show(), 100);

    }

    @Override
    public void onConfirm() {
        activity.finishLuckyDialogAndUpdata();
    }

    @Override
    public void onWatchAd() {

    }

    @Override
    public void onSkip() {

    }
}
