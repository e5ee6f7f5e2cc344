// A small replacement for an async HTTP library's JSON response handler; d_2 calls a(...) on the
// main thread when a request succeeds with a JSON object body.
package c.c.a.a;

import d.a.a.a.e_2;

import org.json.JSONObject;

public class p {
    public void a(int statusCode, e_2[] headers, JSONObject response) {
    }
}
