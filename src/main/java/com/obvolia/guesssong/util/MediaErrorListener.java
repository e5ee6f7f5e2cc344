/*
 * Handles MediaPlayer errors for MusicPlayer. It notifies the player's listener through onStop,
 * clears the preparing flag and resets the media player.
 */
package com.obvolia.guesssong.util;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final MusicPlayer player;

    MediaErrorListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (player.listener != null) {
            player.listener.onStop();
        }
        player.preparing = false;
        mp.reset();
        // Returning true marks the error as handled, so the completion listener is not called.
        return true;
    }
}
