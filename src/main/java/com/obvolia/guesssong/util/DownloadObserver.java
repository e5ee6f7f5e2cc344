/*
 * Collects the per-URL write results of one cacheMusic run and reports once to the callback
 * registered under its token. Each true from SaveMusicFunction raises successCount. On completion,
 * a full count reports null and any shortfall reports an empty list. A stream error also reports
 * an empty list. The callback is looked up only at report time, so one nulled by removeCallback is
 * skipped.
 */
package com.obvolia.guesssong.util;

import android.util.Log;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

class DownloadObserver extends ResourceObserver<Boolean> {
    final MusicPlayer            player;
    /**
     * Holds the token returned by cacheMusic, which is the key into cacheCallbacks, not a song
     * URL; it is null when no callback was given.
     */
    final String                  url;
    int successCount = 0;
    final List urls;

    DownloadObserver(MusicPlayer player, String url, List urls) {
        this.player = player;
        this.url = url;
        this.urls = urls;
    }

    @Override
    public void onNext(@NonNull Boolean b) {
        if (b) {
            successCount++;
        }
    }

    @Override
    public void onComplete() {
        // Example: three URLs with two true results gives 2 != 3, so the callback gets an empty
        // list that names no failed URL.
        if (successCount != urls.size()) {
            if (url != null && player.cacheCallbacks.get(url) != null) {
                player.cacheCallbacks.get(url).onCacheComplete(new ArrayList());
            }
        } else {
            if (url != null && player.cacheCallbacks.get(url) != null) {
                player.cacheCallbacks.get(url).onCacheComplete(null);
            }
        }
        Log.d("downloadMP3", "总缓存：" + urls.size() + "  " +
                "成功缓存：" + successCount);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (url != null && player.cacheCallbacks.get(url) != null) {
            player.cacheCallbacks.get(url).onCacheComplete(new ArrayList());
        }
    }

}
