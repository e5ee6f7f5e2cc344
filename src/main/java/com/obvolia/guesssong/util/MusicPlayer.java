/*
 * Keeps one looping MediaPlayer behind a lazily created singleton. It plays a song from a local
 * cache file when one exists and otherwise streams the URL. The paused and preparing flags
 * coordinate a pending prepare with resets: playSong clears paused before prepareAsync, and the
 * prepared callback starts playback only if paused is still false. cacheMusic downloads a slice of
 * a URL list into the external music directory through CacheCheckFunction, SaveMusicFunction and
 * DownloadObserver. It reports to a CacheCallback stored in cacheCallbacks under a token. play,
 * pause, resetPlayer and playSong are synchronized on the instance.
 */
package com.obvolia.guesssong.util;

import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import com.bytedance.applog.GameReportHelper;
import com.obvolia.guesssong.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class MusicPlayer {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed player.
     */
    private static volatile MusicPlayer instance;
    private MediaPlayer mediaPlayer;

    /**
     * Package-visible so MediaErrorListener can call onStop.
     */
    PlayerListener listener;
    /**
     * Stays true until playSong starts a prepare; while it is true, the prepared callback does not
     * start playback.
     */
    private boolean paused = true;
    /**
     * Set by playSong and cleared when a prepare finishes, fails or is reset; resetPlayer uses it
     * to stop a prepare still in progress.
     */
    boolean preparing = false;
    /**
     * Maps tokens from cacheMusic to their callbacks; removeCallback stores null under a token
     * instead of deleting the entry.
     */
    final Map<String, CacheCallback> cacheCallbacks = new HashMap<>();
    private String currentUrl = null;
    private int lastIndex = 0;

    /**
     * onCacheStart fires when playSong streams because no local file exists, onPrepared fires
     * after playback starts, and onStop fires on a media error.
     */
    public interface PlayerListener {
        void onCacheStart();

        void onStop();

        void onPrepared();
    }


    /**
     * failUrls is null when every URL in the slice was cached and an empty list otherwise.
     */
    public interface CacheCallback {
        void onCacheComplete(List<String> failUrls);
    }


    private MusicPlayer() {
        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mediaPlayer.reset();
            return true;
        });
        mediaPlayer.setOnCompletionListener(mp -> {
        });
        mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
        // Runs when prepareAsync finishes and clears preparing; playback starts only if no
        // resetPlayer set paused in the meantime.
        mediaPlayer.setOnPreparedListener(mp -> {
            preparing = false;
            if (paused) {
                return;
            }
            mediaPlayer.start();
            if (listener != null) {
                listener.onPrepared();
            }
        });
        // Looping is on by default; playSong overrides it for each song.
        mediaPlayer.setLooping(true);
    }

    public synchronized void play() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Marks the player paused, then stops and resets it if it is playing or still preparing; an
     * idle player is left untouched.
     */
    public synchronized void resetPlayer() {
        paused = true;
        if (mediaPlayer.isPlaying()) {
            // Each reset that interrupts playback raises the tt_register_num counter in UserPrefs.
            // When the counter reaches 2, GameReportHelper.onEventRegister is called once with
            // "wechat" and true; the third and later resets send nothing.
            int registerNum = (int) UserPrefs.getInstance().get("tt_register_num", 0);
            registerNum += 1;
            if (registerNum == 2)
            {
                GameReportHelper.onEventRegister("wechat", true);
            }
            UserPrefs.getInstance().put("tt_register_num", registerNum);

        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        } else if (preparing) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            preparing = false;
        }
    }


    /**
     * The unsynchronized first check skips locking once the instance exists.
     */
    public static MusicPlayer getInstance() {
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Pauses only while playing and leaves paused unchanged, so a prepare in progress still starts
     * playback when it finishes.
     */
    public synchronized void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * An inner class, so instances are made with player.new DownloadResult(); a null body means
     * the file was already cached.
     */
    public class DownloadResult {
        public String url;
        public ResponseBody body;
    }

    public void removeCallback(String token) {
        // The "" + token form turns a null token into the key "null".
        cacheCallbacks.put("" + token, null);
    }

    /**
     * Returns the callback's hash code as a string token, or null when there is no callback;
     * DownloadObserver uses the same token to find the callback.
     */
    public String cacheMusic(final List<String> ass, int startIndex, int count, CacheCallback callback) {
        final String token;
        if (callback != null) {
            // Two callbacks with equal hash codes share a token, and the later one replaces the
            // earlier.
            token = "" + callback.hashCode();
            cacheCallbacks.put(token, callback);
        } else {
            token = null;
        }
        Log.d("downloadMP3", "startIndex：" + startIndex + "    count：" + count);
        // Example: with 5 URLs, startIndex 7 becomes 4. The list must not be empty, because 0 URLs
        // give index -1 and ass.get throws.
        if (startIndex >= ass.size()) {
            startIndex = ass.size() - 1;
        }
        // Example: with 5 URLs, startIndex 3 and count 4 overrun (3 + 4 > 5), so only index 3 is
        // cached. A count of 0 gives an empty slice, which completes with 0 == 0 and reports null.
        if (count > 1) {//多个缓存
            if (startIndex + count > ass.size()) {
                count = 1;
            }
        }
        Log.d("downloadMP3", "startIndex：" + startIndex + "    count：" + count);
        final List assList = new ArrayList();
        for (int i = startIndex; i < startIndex + count; i++) {
            assList.add(ass.get(i));
        }
        // Each URL is checked, downloaded if needed and written on IO threads. The per-URL
        // booleans reach DownloadObserver on the main thread.
        Observable
                .fromArray(assList.toArray())
                .subscribeOn(Schedulers.io()) //网络请求放在子线程中进行
                .observeOn(Schedulers.io())  //IO线程，查询本地文件
                .flatMap(new CacheCheckFunction(this))
                .flatMap(new SaveMusicFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadObserver(this, token, assList));
        return token;
    }

    /**
     * Resets any current playback and then prepares the song asynchronously; the prepared callback
     * starts it.
     */
    public synchronized void playSong(String url, boolean loop) {
        if (null != currentUrl) {
            if (url.equals(currentUrl)) {
            }
        }
        resetPlayer();
        try {
            // paused must be false before prepareAsync, or the prepared callback will not start
            // playback.
            paused = false;
            preparing = true;
            mediaPlayer.reset();
            String[] split = url.split("/");
            File file = new File(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + File.separator + split[split.length - 1]);
            // Only existence is checked here, while the caching step also requires a non-empty
            // file.
            if (file.exists()) {
                mediaPlayer.setDataSource(file.toString());
            } else {
                mediaPlayer.setDataSource(url);
                if (listener != null) {
                    listener.onCacheStart();
                }
            }
            mediaPlayer.prepareAsync();
            // Set after prepareAsync, replacing the default looping from initPlayer.
            mediaPlayer.setLooping(loop);
            currentUrl = url;
        } catch (IOException e) {
            // A data-source failure returns the flags and currentUrl to the idle state.
            e.printStackTrace();
            preparing = false;
            paused = true;
            currentUrl = null;
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }


}
