/*
 * When a MediaPlayer finishes, tells the owning PkResultDialog to show the result image for the
 * index fixed at construction.
 */
package com.obvolia.guesssong.dialog;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    PkResultDialog owner;

    int index;

    MediaCompletionListener(PkResultDialog dialog, int flag) {
        owner = dialog;
        index = flag;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.showResultImage(index);
    }
}
