/*
 * Closes the PK screen once the result dialog reports a choice. Skip, close and double reward each
 * finish the activity 100 ms later on its handler.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.PkResultDialog;

class PkFinishCallback implements PkResultDialog.PkResultCallback {
    final PkMatchActivity activity;

    PkFinishCallback(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkip() {
        activity.handler.postDelayed(() -> activity.finish(), 100);
    }

    @Override
    public void onClose() {
        activity.handler.postDelayed(() -> activity.finish(), 100);
    }

    @Override
    public void onDoubleReward(int multi) {
        activity.handler.postDelayed(() -> activity.finish(), 100);
    }
}
