/*
 * When playback ends, posts a task to the activity's handler. The task shows a failure toast,
 * removes every pending handler message and callback, unregisters the activity's MusicPlayer
 * callback by its hashCode field, and finishes the activity.
 */
package com.obvolia.guesssong;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.obvolia.guesssong.util.MusicPlayer;

class MatchSuccessCompletionListener implements MediaPlayer.OnCompletionListener {
    final MatchSuccessActivity activity;

    MatchSuccessCompletionListener(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.handler.post(() -> {
            Toast.makeText(activity, "匹配失败", Toast.LENGTH_SHORT).show();
            activity.handler.removeCallbacksAndMessages(null);
            MusicPlayer.getInstance().removeCallback(activity.hashCode);
            activity.finish();
        });

        // These run within this call, before the posted task, so the player is released here and
        // cannot be used again.
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
