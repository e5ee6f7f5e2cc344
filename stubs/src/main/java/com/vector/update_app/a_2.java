// A small replacement for the update library's HTTP interface; the app implements it
// (util/UpdateHttpClient) and f_2 uses it to download the APK.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface a_2 {
    /** GET. */
    void a(String url, Map<String, String> params, a_3 callback);

    /** POST. */
    void b(String url, Map<String, String> params, a_3 callback);

    /** Downloads url into path/fileName. */
    void a(String url, String path, String fileName, b_2 callback);

    interface a_3 {
        void onResponse(String result);

        void onError(String error);
    }

    interface b_2 {
        /** Before the download starts. */
        void a();

        /** progress is the fraction done, from 0 to 1, of total bytes. */
        void a(float progress, long total);

        /** The finished file. */
        void a(File file);

        void onError(String error);
    }
}
