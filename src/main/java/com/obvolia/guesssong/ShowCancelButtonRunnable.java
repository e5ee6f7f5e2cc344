/*
 * Runnable that shows the cancel-match button on MatchSuccessActivity.
 */
package com.obvolia.guesssong;

import android.view.View;

class ShowCancelButtonRunnable implements Runnable {
    final MatchSuccessActivity activity;

    ShowCancelButtonRunnable(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ivCancelMatch.setVisibility(View.VISIBLE);
    }
}
