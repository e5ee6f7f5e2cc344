// A small replacement for the HTTP helper library's request call: b(callback) sends the request on
// OkHttp and delivers the result to the callback on the main thread.
package c.f.a.a.a;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import c.f.a.a.b.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int ID = 0;

    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void b(final Callback<T> callback) {
        callback.a(request, ID);
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> callback.a(call, null, e, ID));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (!response.isSuccessful()) {
                        MAIN.post(() -> callback.a(call, response, null, ID));
                        return;
                    }
                    // Read here, off the main thread; only the result is posted.
                    final T result = callback.parse(response, ID);
                    MAIN.post(() -> callback.a(result, ID));
                } catch (Exception e) {
                    MAIN.post(() -> callback.a(call, response, e, ID));
                } finally {
                    response.close();
                }
            }
        });
    }
}
