/*
 * Fail-dialog listener for the main screen: retry shows a LoadingDialog after 100 ms on the
 * activity's handler, skip replays music through playMusic, and next does nothing.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.FailDialog;
import com.obvolia.guesssong.dialog.LoadingDialog;

class MainMusicCallback implements FailDialog.TollgateListener {
    final MainActivityBack back;

    MainMusicCallback(MainActivityBack back) {
        this.back = back;
    }

    @Override
    public void onRetry() {
        back.handler.postDelayed(() -> new LoadingDialog(back, 3).show(), 100);
    }

    @Override
    public void onNext() {

    }

    @Override
    public void onSkip() {
        back.playMusic();
    }
}
