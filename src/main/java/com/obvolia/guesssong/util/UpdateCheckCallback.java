package com.obvolia.guesssong.util;

import com.vector.update_app.a_2;

import okhttp3.Call;
import okhttp3.Response;

class UpdateCheckCallback extends c.f.a.a.b.f_2 {
    final com.obvolia.guesssong.util.UpdateHttpClient owner;
    final a_2.a_3 callback;
    UpdateCheckCallback(com.obvolia.guesssong.util.UpdateHttpClient updateHttpClient,
                        a_2.a_3 httpCallback){

        this.owner = updateHttpClient;
        this.callback = httpCallback;
    }

    @Override
    public void a(Call call, Response response, Exception e, int id) {
        // Passes the failure through the base class a(e, response) to onError. Success passes the
        // body string to onResponse.
        callback.onError(a(e, response));
    }

    @Override
    public void a(String s, int id) {
        callback.onResponse(s);
    }
}
