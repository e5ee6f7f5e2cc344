/*
 * Classifies the device ROM as an integer code, using system properties, Build.DISPLAY and the SDK
 * level. getRomType tries its checks in a fixed order and keeps the first match. The version-code
 * checks read their property by running getprop in a child process.
 */
package com.obvolia.guesssong.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 手机rom工具类。
 */
public class RomUtil {

    public static int getRomType() {
        // The codes are: 1 for ro.miui.ui.version.code 4 to 6, 3 for 7 or above, 5 for API 21 to
        // 22, 2 for a matching Build.DISPLAY, 3 for API 23 and above, and 4 otherwise. Because of
        // this order, a matching display string on API 22 still returns 5.
        int romType = 4;
        if (isMiuiV5()) {
            romType = 1;
        } else if (isMiuiV6OrLater()) {
            romType = 3;
        } else if (isLollipopRom()) {
            romType = 5;
        } else if (isFlymeRom()) {
            romType = 2;
        } else if (isMarshmallowOrLater()) {
            romType = 3;
        }

        return romType;
    }

    private static boolean isLollipopRom() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    private static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean isFlymeRom() {
        final String romName = Build.DISPLAY;
        if (!TextUtils.isEmpty(romName) && romName.contains("Flyme")) {
            String[] strings = romName.split(" ");
            for (String string : strings) {
                if (string.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isMiuiV5() {
        final String version = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(version)) {
            try {
                // A non-numeric value is caught and treated as no match.
                int n = Integer.parseInt(version);
                return 4 <= n && n < 7;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private static boolean isMiuiV6OrLater() {
        final String version = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(version)) {
            try {
                int n = Integer.parseInt(version);
                return n >= 7;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private static String getSystemProperty(final String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first output line is read. If the process prints nothing, readLine returns
            // null, which the callers' TextUtils.isEmpty check rejects.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (p != null) {
                // destroy ends the getprop process whether or not the read succeeded.
                p.destroy();
            }
        }
        return line;
    }
}
