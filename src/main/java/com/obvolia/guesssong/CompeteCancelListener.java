/*
 * When the dialog is cancelled, removes the ready screen's callback from the shared music player,
 * keyed by the activity's hashCode field.
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

import com.obvolia.guesssong.util.MusicPlayer;

class CompeteCancelListener implements DialogInterface.OnCancelListener {
    final CompeteSpeedReadyActivity activity;

    CompeteCancelListener(CompeteSpeedReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MusicPlayer.getInstance().removeCallback(activity.hashCode);
    }
}
