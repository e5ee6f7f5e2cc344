// A stand-in for the event-log SDK: it sends nothing and only logs what it gets.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class AppLog {
    private static final String TAG = "AppLog";

    public static void init(Context context, InitConfig config) {
        String message = "init channel " + config.channel;
        // The app's own logger gets the message when it set one.
        if (config.logger != null) {
            config.logger.log(message, null);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void setHeaderInfo(Map<String, Object> headerInfo) {
        Log.d(TAG, "setHeaderInfo " + headerInfo);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, "onEventV3 " + event + " " + params);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }
}
