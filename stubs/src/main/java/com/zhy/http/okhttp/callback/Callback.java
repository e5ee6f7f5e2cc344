// A small replacement for the HTTP helper library's callback base. RequestCall calls onBefore
// before sending, parseNetworkResponse on OkHttp's thread, then onResponse or onError on the main
// thread.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    /** Download progress as a fraction from 0 to 1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Turns the response body into the result. */
    public abstract T parseNetworkResponse(Response response, int id) throws IOException;

    /** The error text: the exception's message, or the HTTP status when there was none. */
    protected String validateError(Exception e, Response response) {
        if (e != null) {
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
        if (response != null) {
            return "HTTP " + response.code() + " " + response.message();
        }
        return "unknown error";
    }
}
