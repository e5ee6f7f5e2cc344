/*
 * Receives the result of caching speed-mode resources through the music player for the ready
 * screen. It always cancels the loading dialog first. It then either opens SpeedModeActivity with
 * the task and topics or shows a single-button failure dialog.
 */
package com.obvolia.guesssong;

import android.app.Dialog;
import android.content.Intent;

import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

class SpeedResourceCallback implements MusicPlayer.CacheCallback {
    final CompeteSpeedReadyActivity activity;
    final Dialog dialog;
    final SpeedInfoBean speedInfo;
    /**
     * A raw list sent as a parcelable array list extra, so every item must be Parcelable.
     */
    final ArrayList topics;

    SpeedResourceCallback(CompeteSpeedReadyActivity activity, Dialog dialog, SpeedInfoBean speedInfo, ArrayList topics) {
        this.activity = activity;
        this.dialog = dialog;
        this.speedInfo = speedInfo;
        this.topics = topics;
    }

    @Override
    public void onCacheComplete(List<String> list) {
        dialog.cancel();
        // A null list is the success case here. Any non-null list, even an empty one, leads to the
        // failure dialog.
        if (list == null) {
            Intent intent = new Intent(activity, SpeedModeActivity.class);
            intent.putExtra("task", speedInfo);
            intent.putParcelableArrayListExtra("topics", topics);
            activity.startActivity(intent);
        } else new ConfirmDialog2(activity, true, "资源加载失败，请重新尝试", "关闭", "", new DialogLeftListener(this)).show();
    }
}
