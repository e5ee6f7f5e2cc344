// A small replacement for a logging library's level enum; each level is the OkHttp logging
// interceptor's level of the same name.
package c.b.a;

public enum c_2 {
    BASIC
}
