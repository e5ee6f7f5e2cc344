/*
 * Buttons of the music-load failure dialog: both clear the owner's loading flag so its timeout
 * task can act again; retry replays the current song, exit closes the activity.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.MusicPlayer;

class SpeedLoadFailDialogListener implements ConfirmDialog2.ButtonListener {
    final SpeedModeLoadCallback owner;

    SpeedLoadFailDialogListener(SpeedModeLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void doRight(Dialog dialog) {
        owner.loading = false;
        dialog.cancel();
        // The song is the SpeedTopicBean at nowIndex in taskBean, so nowIndex must be in range.
        MusicPlayer.getInstance().playSong(((SpeedTopicBean) owner.activity.taskBean.get(owner.activity.nowIndex)).getUrl(), true);

    }

    @Override
    public void doLeft(Dialog dialog) {
        owner.loading = false;
        dialog.cancel();
        owner.activity.finish();

    }
}
