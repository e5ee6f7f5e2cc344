/*
 * When MusicPlayer caching completes, a non-null list routes to the activity's showResLoadFail and
 * returns. A null list sends empty message 1 to the activity's handler with zero delay.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.MusicPlayer;

import java.util.List;

class MatchSuccessResultCallback implements MusicPlayer.CacheCallback {
    final MatchSuccessActivity activity;

    MatchSuccessResultCallback(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacheComplete(List<String> list) {
        if (list != null) {
            activity.showResLoadFail();
            return;
        }
        activity.handler.sendEmptyMessageDelayed(1, 0L);
    }
}
