/*
 * Starts a MediaPlayer as soon as it reports being prepared, so playback begins without a further
 * call from PkResultDialog.
 */
package com.obvolia.guesssong.dialog;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    PkResultDialog owner;

    MediaPreparedListener(PkResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
