/*
 * Adapts an okhttp-utils FileCallBack to the update library's HttpManager.FileCallback during a
 * download. The base class is given the target path and fileName and produces the File passed to
 * onResponse. Progress, errors and the before-request signal are relayed to the same callback in
 * the order okhttp-utils delivers them.
 */
package com.obvolia.guesssong.util;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class UpdateFileCallback extends FileCallBack {
    final UpdateHttpClient owner;
    final HttpManager.FileCallback callback;

    UpdateFileCallback(UpdateHttpClient updateHttpClient,
                       String path,
                       String fileName,
                       HttpManager.FileCallback fileCallback){

        super(path, fileName);
        owner = updateHttpClient;
        callback = fileCallback;
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        callback.onProgress(progress, total);
    }

    @Override
    public void onError(Call call, Response response, Exception e, int id) {
        // Errors go through validateError, as in the string callbacks.
        callback.onError(validateError(e, response));
    }

    @Override
    public void onResponse(File response, int id) {
        callback.onResponse(response);
    }

    @Override
    public void onBefore(Request request, int id) {
        // The base class handles the request first, then callback.onBefore() is notified.
        super.onBefore(request, id);
        callback.onBefore();
    }
}
