/*
 * Decides for one URL whether a song still has to be downloaded, as the first flatMap step of
 * MusicPlayer.cacheMusic. The cache file is named after the last slash-separated part of the URL
 * and lives in the app's external music directory. A non-empty file there short-circuits to a
 * DownloadResult with no body. Otherwise the download response is zipped with the URL into a
 * DownloadResult by ResponseToResultFunction. SaveMusicFunction, the next step, writes a file only
 * when a body is present.
 */
package com.obvolia.guesssong.util;

import android.os.Environment;
import android.util.Log;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;

class CacheCheckFunction implements Function<Object, ObservableSource<MusicPlayer.DownloadResult>> {
    final MusicPlayer player;

    CacheCheckFunction(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public ObservableSource<MusicPlayer.DownloadResult> apply(@NonNull Object objects) throws Exception {
        // Items come from assList.toArray(), so each arrives as an Object holding a String.
        String url = (String) objects;
        //检查本地是否已存在
        String[] split = url.split("/");
        // Example: a URL ending in /songs/a.mp3 maps to <music dir>/a.mp3, so two URLs with the
        // same last segment share one cache file.
        File file = new File(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + File.separator + split[split.length - 1]);
        Log.d("downloadMP3", "缓存目录：" + BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + File.separator);
        Log.d("downloadMP3", "缓存文件名：" + split[split.length - 1]);
        Log.d("downloadMP3", "url：" + url);
        // A zero-length file counts as absent, so an empty leftover is downloaded again.
        if (file.exists() && file.length() > 0) {
            //本地已存在,跳过下载
            Log.d("downloadMP3", "该音乐已经缓存");
            // body stays null, which SaveMusicFunction reads as already cached.
            return Observable.just(player.new DownloadResult());
        }
        Log.d("downloadMP3", "开始缓存...");
        //本地不存在，下载
        return Observable.zip(
                RetrofitClient.getInstance().getApi().downloadFile(url),
                Observable.just(url),
                new ResponseToResultFunction(this));
    }
}
