// A stand-in for the event-log SDK's game events: it only logs what it gets.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        Log.d("GameReportHelper", "onEventRegister " + method + " " + success);
    }
}
