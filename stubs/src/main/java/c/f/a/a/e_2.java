// A small replacement for the HTTP helper library's entry point: it hands out the GET and the
// POST-form request builders, which run on OkHttp.
package c.f.a.a;

import c.f.a.a.a.a_2;
import c.f.a.a.a.f_2;

public class e_2 {
    public static a_2 a() {
        return new a_2();
    }

    public static f_2 f() {
        return new f_2();
    }
}
