/*
 * Cancel-match click: stops the music, cancels pending handler work, clears matchIsFail and closes
 * the screen.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class MatchCancelClickListener extends SafeClickListener {
    final MatchSuccessActivity activity;

    MatchCancelClickListener(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // Pauses only when a player exists and is playing.
        if (activity.player != null && activity.player.isPlaying()) {
            activity.player.pause();
        }
        // Drops queued match messages and delayed runnables, so none fire after finish.
        activity.handler.removeCallbacksAndMessages(null);
        activity.matchIsFail = false;
        activity.finish();
    }
}
