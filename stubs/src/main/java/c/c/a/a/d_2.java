// A small replacement for an async HTTP library's client: a GET on OkHttp whose JSON object answer
// goes to the handler on the main thread. A failure, an HTTP error or a body that is not a JSON
// object is only logged.
package c.c.a.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import d.a.a.a.e_2;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class d_2 {
    private static final String TAG = "d_2";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void a(String url, p handler) {
        get(url, handler);
    }

    // The callers' endpoints answer GET as well, so b sends the same request as a.
    public void b(String url, p handler) {
        get(url, handler);
    }

    private void get(String url, final p handler) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.w(TAG, "request failed", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (!response.isSuccessful()) {
                        Log.w(TAG, "HTTP " + response.code());
                        return;
                    }
                    final JSONObject json = new JSONObject(response.body().string());
                    final int status = response.code();
                    final e_2[] headers = headersOf(response.headers());
                    MAIN.post(() -> handler.a(status, headers, json));
                } catch (Exception e) {
                    Log.w(TAG, "bad response", e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static e_2[] headersOf(Headers headers) {
        e_2[] result = new e_2[headers.size()];
        for (int k = 0; k < result.length; k++) {
            final String name = headers.name(k);
            final String value = headers.value(k);
            result[k] = new e_2() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public String getValue() {
                    return value;
                }
            };
        }
        return result;
    }
}
