/*
 * Keeps one lazily created instance that wraps the private "app_info" SharedPreferences file,
 * storing ints with apply, which returns before the write reaches disk, and reading them back with
 * a caller-supplied default.
 */
package com.obvolia.guesssong.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static PrefsHelper instance;
    private SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used; later calls return the same instance and ignore the
     * argument they pass.
     */
    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }
}
