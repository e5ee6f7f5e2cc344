// A small replacement for the update library's HTTP interface; the app implements it
// (util/UpdateHttpClient) and UpdateAppManager uses it to download the APK.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    /** GET. */
    void asyncGet(String url, Map<String, String> params, Callback callback);

    /** POST. */
    void asyncPost(String url, Map<String, String> params, Callback callback);

    /** Downloads url into path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** Before the download starts. */
        void onBefore();

        /** progress is the fraction done, from 0 to 1, of total bytes. */
        void onProgress(float progress, long total);

        /** The finished file. */
        void onResponse(File file);

        void onError(String error);
    }
}
