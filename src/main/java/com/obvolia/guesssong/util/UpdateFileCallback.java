package com.obvolia.guesssong.util;

import com.vector.update_app.a_2;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class UpdateFileCallback extends c.f.a.a.b.e_2 {
    final com.obvolia.guesssong.util.UpdateHttpClient owner;
    final a_2.b_2 callback;

    UpdateFileCallback(com.obvolia.guesssong.util.UpdateHttpClient updateHttpClient,
                       String path,
                       String fileName,
                       a_2.b_2 fileCallback){

        // path and fileName go to the base class, which writes the downloaded file there.
        super(path, fileName);
        owner = updateHttpClient;
        callback = fileCallback;
    }

    @Override
    public void a(float progress, long total, int id) {
        // Progress and total pass straight through unchanged.
        callback.a(progress, total);
    }

    @Override
    public void a(Call call, Response response, Exception e, int id) {
        callback.onError(a(e, response));
    }

    @Override
    public void a(File response, int id) {
        callback.a(response);
    }

    @Override
    public void a(Request request, int id) {
        // The base class handles the request first, then callback.a() is notified.
        super.a(request, id);
        callback.a();
    }
}
