/*
 * Implements the update library's HttpManager with OkHttpUtils. asyncGet and asyncPost send the
 * map as request parameters and relay the results through the string callbacks. download saves a
 * GET response into path/fileName through UpdateFileCallback. Every call is asynchronous, and
 * results arrive only through the supplied callback.
 */
package com.obvolia.guesssong.util;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

/**
 * 应用更新<br/>
 */

public class UpdateHttpClient implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> map, @NonNull HttpManager.Callback callback) {
        // GET sends the map in the query string, while asyncPost sends it as form parameters.
        OkHttpUtils.get()
                .url(url)
                .params(map)
                .build()
                .execute(new UpdateCheckCallback( this, callback));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> map, @NonNull HttpManager.Callback callback) {
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .build()
                .execute(new UpdateCheckCallbackAlt( this, callback));
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull HttpManager.FileCallback fileCallback) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new UpdateFileCallback( this, path, fileName, fileCallback));
    }
}
