/*
 * Combines a downloaded response body with its URL into a MusicPlayer.DownloadResult, acting as
 * the zip function inside CacheCheckFunction. The result is created through the owner's player
 * because DownloadResult is an inner class. Setting body to a non-null value tells
 * SaveMusicFunction to write the file.
 */
package com.obvolia.guesssong.util;

import android.util.Log;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import okhttp3.ResponseBody;

class ResponseToResultFunction implements BiFunction<ResponseBody, String, MusicPlayer.DownloadResult> {
    final CacheCheckFunction owner;

    ResponseToResultFunction(CacheCheckFunction owner) {
        this.owner = owner;
    }

    @NonNull
    @Override
    public MusicPlayer.DownloadResult apply(@NonNull ResponseBody responseBody, @NonNull String url) throws Exception {
        Log.d("downloadMP3", "下载完成");
        MusicPlayer.DownloadResult downloadResult = owner.player.new DownloadResult();
        downloadResult.body = responseBody;
        downloadResult.url = url;
        return downloadResult;
    }
}
