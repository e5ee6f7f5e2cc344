// A stand-in for the event-log SDK's logger hook (one method, so the app passes a lambda).
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
