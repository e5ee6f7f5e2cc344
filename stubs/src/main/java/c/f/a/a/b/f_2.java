// A small replacement for the HTTP helper library's string callback: the result is the body text.
package c.f.a.a.b;

import java.io.IOException;

import okhttp3.Response;

public abstract class f_2 extends Callback<String> {
    @Override
    public String parse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
