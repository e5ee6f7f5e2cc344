// A small replacement for the update library's download service; only its listener type is used,
// since UpdateAppManager downloads without a service.
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {
    private DownloadService() {
    }

    public interface DownloadCallback {
        void onStart();

        /** progress is the fraction done, from 0 to 1, of total bytes. */
        void onProgress(float progress, long total);

        /** The total size, once, before the first progress. */
        void setMax(long total);

        /** The finished file; UpdateAppManager ignores the answer, as the listener installs the file itself. */
        boolean onFinish(File file);

        /** Not called by UpdateAppManager. */
        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String error);
    }
}
