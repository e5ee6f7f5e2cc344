/*
 * Writes a downloaded song into the app's external music directory and emits one boolean per URL
 * for DownloadObserver. A result with a null body means the file was already cached, and yields
 * true without writing. Otherwise the body stream is copied in 1 KB chunks to a file named after
 * the URL's last path segment. Any exception closes both streams, deletes the partial file and
 * yields false, so a write failure never reaches the stream as onError.
 */
package com.obvolia.guesssong.util;

import android.os.Environment;
import android.util.Log;

import com.obvolia.guesssong.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

class SaveMusicFunction implements Function<MusicPlayer.DownloadResult, ObservableSource<Boolean>> {
    final MusicPlayer player;

    SaveMusicFunction(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public ObservableSource<Boolean> apply(@NonNull MusicPlayer.DownloadResult downloadResult) throws
            Exception {
        // A null downloadResult does not match here; it fails inside the try block and yields
        // false.
        if (downloadResult != null && downloadResult.body == null) {
            //本地已缓存，无需写入
            return Observable.just(true);
        }
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        File file = null;
        try {
            //写文件到本地
            bis = new BufferedInputStream(downloadResult.body.byteStream());
            String[] split = downloadResult.url.split("/");
            // Uses the same naming as CacheCheckFunction, so a later check finds this file.
            file = new File(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + File.separator + split[split.length - 1]);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[1024];
            int length;
            while ((length = bis.read(data, 0, 1024)) != -1) {
                bos.write(data, 0, length);
                bos.flush();
            }
            //关闭输入输出流
            bis.close();
            bos.close();
            Log.d("downloadMP3", "写入本地成功");
            return Observable.just(true);
        } catch (Exception e) {
            Log.d("downloadMP3", "写入本地失败：" + e.getMessage());
            closeQuietly(bis);
            closeQuietly(bos);
            // The file is deleted only if the output stream was opened; a failure before that
            // point has created no file to remove.
            if (bos != null && file != null) {
                file.delete();
            }
        }
        return Observable.just(false);
    }

    /**
     * Swallows close errors, so cleanup cannot replace the original failure.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
