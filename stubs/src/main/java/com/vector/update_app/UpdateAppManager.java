// A small replacement for the update library's downloader: it downloads the bean's APK into its
// target folder through the bean's HTTP manager and reports to the listener; no service is used.
package com.vector.update_app;

import android.content.Context;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {
    public static void download(Context context, UpdateAppBean bean, final DownloadService.DownloadCallback listener) {
        // The file is named after the last part of the URL's path.
        String name = bean.apkUrl;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        bean.httpManager.download(bean.apkUrl, bean.targetPath, name, new HttpManager.FileCallback() {
            private boolean totalSent;

            @Override
            public void onBefore() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!totalSent) {
                    totalSent = true;
                    listener.setMax(total);
                }
                listener.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                // The listener installs the file itself, so its answer is not needed here.
                listener.onFinish(file);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }
}
