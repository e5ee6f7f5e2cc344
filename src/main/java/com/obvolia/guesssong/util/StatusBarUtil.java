/*
 * Switches the darkness of the status bar icons for an activity's window. It uses the public
 * light-status-bar flag, or reflection on vendor-specific window fields and methods. The
 * reflective methods return true only when every reflective step succeeds, and false when a field,
 * class or method is missing.
 */
package com.obvolia.guesssong.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏
 */
public class StatusBarUtil {

    public static void setLightStatusBarUi(Activity activity, boolean lightStatusBar) {
        View view = activity.getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so in both the true and the false
        // case any other system UI flags on the decor view are cleared.
        if (lightStatusBar) view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else view.setSystemUiVisibility(0);
    }


    public static boolean setMeizuDarkStatusBar(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // darkFlag is a static field, so it is read with a null instance; meizuFlags is
                // read from this window's LayoutParams.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Only that one bit changes: with value 0b0100 and bit 0b0001, dark gives
                    // 0b0101 and light gives 0b0100.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the attributes back is what applies the change to the window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }

        return result;
    }

    public static boolean setMiuiDarkStatusBar(Activity activity, boolean isDark) {
        boolean result = false;
        @SuppressLint("PrivateApi") Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes (flags, mask). Passing darkModeFlag as the mask means only that
            // bit changes: it is set for dark and cleared by passing 0. Unlike
            // setMeizuDarkStatusBar, this method needs a non-null activity.
            extraFlagField.invoke(activity.getWindow(), isDark ? darkModeFlag : 0, darkModeFlag);
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
