package com.obvolia.guesssong.util;

import android.content.Context;
import android.os.Build;

/**
 * Device identity for the request headers and the logs.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * Apps can no longer read the IMEI, so the device's Android id stands in for it. Never null,
     * because it goes into a request header: "" when the id is unavailable.
     */
    public static String getImei(Context context) {
        String id = AdManager2.getDeviceId(context);
        return id == null ? "" : id;
    }

    /**
     * One line for the logs: maker, model, Android version and the id above.
     */
    public static String getInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", id " + getImei(context);
    }
}
