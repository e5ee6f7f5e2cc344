// A small replacement for the update library's downloader: it downloads the bean's APK into its
// target folder through the bean's HTTP manager and reports to the listener; no service is used.
package com.vector.update_app;

import android.content.Context;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class f_2 {
    public static void a(Context context, b_2 bean, final DownloadService.b_2 listener) {
        // The file is named after the last part of the URL's path.
        String name = bean.apkUrl;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        bean.httpManager.a(bean.apkUrl, bean.targetPath, name, new a_2.b_2() {
            private boolean totalSent;

            @Override
            public void a() {
                listener.onStart();
            }

            @Override
            public void a(float progress, long total) {
                if (!totalSent) {
                    totalSent = true;
                    listener.a(total);
                }
                listener.a(progress, total);
            }

            @Override
            public void a(File file) {
                // The listener installs the file itself, so its answer is not needed here.
                listener.a(file);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }
}
