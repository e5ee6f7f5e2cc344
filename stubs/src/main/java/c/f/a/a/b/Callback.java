// A small replacement for the HTTP helper library's callback base. RequestCall calls a(request, id)
// before sending, parse(...) on OkHttp's thread, then a(result, id) or the error method on the
// main thread.
package c.f.a.a.b;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public void a(Request request, int id) {
    }

    /** Download progress as a fraction from 0 to 1 of total bytes. */
    public void a(float progress, long total, int id) {
    }

    public abstract void a(Call call, Response response, Exception e, int id);

    public abstract void a(T response, int id);

    /** Turns the response body into the result. */
    public abstract T parse(Response response, int id) throws IOException;

    /** The error text: the exception's message, or the HTTP status when there was none. */
    protected String a(Exception e, Response response) {
        if (e != null) {
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
        if (response != null) {
            return "HTTP " + response.code() + " " + response.message();
        }
        return "unknown error";
    }
}
