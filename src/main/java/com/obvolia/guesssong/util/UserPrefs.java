/*
 * Process-wide store for user data in a private SharedPreferences file named user_datas, separate
 * from AppDataStore's app_datas. init must run once before getInstance, which otherwise throws
 * RuntimeException. put and get choose the typed SharedPreferences call from the runtime class of
 * the value or of the default, so they support Integer, Boolean, String, Float and Long.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvolia.guesssong.BaseApplication;

/**
 * 用户缓存<br/>
 */
public class UserPrefs {
    private static UserPrefs instance;
    private SharedPreferences preferences;
    private String prefsName = "user_datas";

    private UserPrefs(Context context) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new UserPrefs(context);
        }
    }

    public static UserPrefs getInstance() {
        if (instance == null) {
            throw new RuntimeException("sp should init!");
        }
        return instance;
    }

    public boolean put(String key, Object object) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value is stored as an empty string, so a later get with a String default returns
        // "" rather than that default.
        if (object == null) {
            editor.putString(key, "");
            return editor.commit();
        }
        // Unsupported types such as Double write nothing, yet commit still runs and its result is
        // returned.
        String type = object.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        return editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously, so the data is already gone before restartApp runs.
        editor.clear().commit();
        BaseApplication.restartApp();
    }

    public Object get(String key, Object defObject) {
        // defObject must be non-null because its class chooses the getter; an unsupported type
        // returns null.
        String type = defObject.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            return preferences.getInt(key, (Integer) defObject);
        } else if ("Boolean".equals(type)) {
            return preferences.getBoolean(key, (Boolean) defObject);
        } else if ("String".equals(type)) {
            return preferences.getString(key, (String) defObject);
        } else if ("Float".equals(type)) {
            return preferences.getFloat(key, (Float) defObject);
        } else if ("Long".equals(type)) {
            return preferences.getLong(key, (Long) defObject);
        }
        return null;
    }

}
