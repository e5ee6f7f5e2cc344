/*
 * Calls start on activity.player once a player is prepared, unless it is already playing. The
 * player checked and started is the activity's field, not the mediaPlayer argument.
 */
package com.obvolia.guesssong;

import android.media.MediaPlayer;

class MatchSuccessPreparedListener implements MediaPlayer.OnPreparedListener {
    final MatchSuccessActivity activity;

    MatchSuccessPreparedListener(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (!activity.player.isPlaying()) {
            activity.player.start();
        }
    }
}
