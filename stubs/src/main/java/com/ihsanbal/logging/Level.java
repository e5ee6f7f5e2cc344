// A small replacement for a logging library's level enum; each level is the OkHttp logging
// interceptor's level of the same name.
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
