// A small replacement for a logging library's OkHttp interceptor: when loggable it hands on to
// OkHttp's HttpLoggingInterceptor, writing to android.util.Log; otherwise requests pass through.
package com.ihsanbal.logging;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The constructor copies the builder's values once, so changing a Builder after build() leaves the
 * built interceptor unchanged. With loggable left at its default of false, every request passes
 * straight through.
 */
public class LoggingInterceptor implements Interceptor {
    private final boolean loggable;
    private final HttpLoggingInterceptor logger;

    LoggingInterceptor(Builder builder) {
        loggable = builder.loggable;
        final int priority = builder.priority;
        final String requestTag = builder.requestTag;
        final String responseTag = builder.responseTag;
        // Response lines start with "<--", request lines with "-->".
        logger = new HttpLoggingInterceptor(message ->
                Log.println(priority, message.startsWith("<--") ? responseTag : requestTag, message));
        logger.setLevel(HttpLoggingInterceptor.Level.valueOf(builder.level.name()));
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!loggable) {
            return chain.proceed(chain.request());
        }
        return logger.intercept(chain);
    }

    public static class Builder {
        boolean loggable;
        Level level = Level.BASIC;
        int priority = Log.DEBUG;
        String requestTag = "request";
        String responseTag = "response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public Builder response(String responseTag) {
            this.responseTag = responseTag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
