/*
 * Answers the FailDialog buttons for DefualtEmigratedActivity: skip calls playMusic on the
 * activity, retry shows a LoadingDialog built with 3 after a 100 ms delay on the activity's
 * handler, and next does nothing.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.FailDialog;
import com.obvolia.guesssong.dialog.LoadingDialog;

class DefualtEmigratedDialogCallback implements FailDialog.TollgateListener {
    final DefualtEmigratedActivity activity;

    DefualtEmigratedDialogCallback(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkip() {
        activity.playMusic();
    }

    @Override
    public void onRetry() {
        activity.handler.postDelayed(() -> {
            new LoadingDialog(activity, 3).show();
        }, 100);
    }

    @Override
    public void onNext() {
    }
}
