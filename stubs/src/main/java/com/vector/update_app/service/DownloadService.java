// A small replacement for the update library's download service; only its listener type is used,
// since f_2 downloads without a service.
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {
    private DownloadService() {
    }

    public interface b_2 {
        void onStart();

        /** progress is the fraction done, from 0 to 1, of total bytes. */
        void a(float progress, long total);

        /** The total size, once, before the first progress. */
        void a(long total);

        /** The finished file; f_2 ignores the answer, as the listener installs the file itself. */
        boolean a(File file);

        /** Not called by f_2. */
        boolean b(File file);

        void onError(String error);
    }
}
