/*
 * Advances speed mode to the next topic when a message with what 1 arrives on the given looper;
 * other message codes are ignored.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.presenter.GamePresenter2;
import com.obvolia.guesssong.util.MusicPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SpeedModeHandler extends Handler {
    final SpeedModeActivity activity;

    SpeedModeHandler(SpeedModeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.activity.resumeAnswerUI();
            // The index is advanced before the caching call, so nowIndex + 1 is computed from the
            // advanced index before it is clamped.
            this.activity.nowIndex++;
            List<String> urls = new ArrayList<>();
            Iterator iterator = this.activity.taskBean.iterator();

            while (iterator.hasNext()) {
                urls.add(((SpeedTopicBean) iterator.next()).getUrl());
            }

            MusicPlayer.getInstance().cacheMusic(urls, this.activity.nowIndex + 1, 4, null);
            // Clamps the index to the last topic, so five topics and index 5 give 4.
            if (this.activity.nowIndex >= this.activity.taskBean.size()) {
                SpeedModeActivity speedActivity = this.activity;
                speedActivity.nowIndex = speedActivity.taskBean.size() - 1;
            }

            // Requests more songs once fewer than ten remain from the current index; index 3 with
            // 12 topics triggers it, since 12 < 13.
            if (this.activity.taskBean.size() < this.activity.nowIndex + 10) {
                ((GamePresenter2) this.activity.mPresenter).loadSongList();
            }

            this.activity.startNow();
            // The per-topic counters and lastDelName are reset after startNow.
            SpeedModeActivity speedActivity = this.activity;
            speedActivity.useCorrectCount = 0;
            speedActivity.useDelCount = 0;
            speedActivity.lastDelName = null;
        }

    }
}
