package com.obvolia.guesssong.util;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

class UpdateCheckCallback extends StringCallback {
    final UpdateHttpClient owner;
    final HttpManager.Callback callback;
    UpdateCheckCallback(UpdateHttpClient updateHttpClient,
                        HttpManager.Callback httpCallback){

        this.owner = updateHttpClient;
        this.callback = httpCallback;
    }

    @Override
    public void onError(Call call, Response response, Exception e, int id) {
        // Passes the failure through the base class validateError(e, response) to onError.
        // Success passes the body string to onResponse.
        callback.onError(validateError(e, response));
    }

    @Override
    public void onResponse(String s, int id) {
        callback.onResponse(s);
    }
}
