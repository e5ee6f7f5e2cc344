/*
 * Process-wide key/value store backed by a private SharedPreferences file named app_datas. init
 * must run once before getInstance, which otherwise throws RuntimeException. put and get choose
 * the typed SharedPreferences call from the runtime class of the value or of the default, so only
 * Integer, Boolean, String, Float and Long are supported.
 */
package com.obvolia.guesssong.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * APP数据<br/>
 */
public class AppDataStore {
    private static AppDataStore instance;
    private SharedPreferences preferences;
    private String prefsName = "app_datas";

    private AppDataStore(Context context) {
        preferences = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore
     * their context.
     */
    public synchronized static void init(Context context){
        if(instance == null){
            instance = new AppDataStore(context);
        }
    }
    public static AppDataStore getInstance(){
        if(instance == null){
            throw new RuntimeException("sp should init!");
        }
        return instance;
    }

    /**
     * object must be non-null because its getClass is read. Any other type, such as Double, writes
     * nothing but still commits, and commit blocks until the write finishes and returns whether it
     * succeeded.
     */
    public boolean put(String key, Object object){
        String type = object.getClass().getSimpleName();
        SharedPreferences.Editor editor = preferences.edit();
        if ("Integer".equals(type)){
            editor.putInt(key, (Integer) object);
        } else if("Boolean".equals(type)){
            editor.putBoolean(key, (Boolean) object);
        } else if("String".equals(type)){
            editor.putString(key, (String) object);
        } else if("Float".equals(type)){
            editor.putFloat(key,(Float)object);
        } else if("Long".equals(type)){
            editor.putLong(key, (Long) object);
        }
        return editor.commit();
    }

    /**
     * The default's type picks the getter, so get("k", 0) returns an Integer; an unsupported
     * default type returns null.
     */
    public Object get(String key, Object defObject){
        String type = defObject.getClass().getSimpleName();
        if ("Integer".equals(type)){
            return preferences.getInt(key, (Integer) defObject);
        } else if("Boolean".equals(type)){
            return preferences.getBoolean(key, (Boolean) defObject);
        } else if("String".equals(type)){
            return preferences.getString(key, (String) defObject);
        } else if("Float".equals(type)){
            return preferences.getFloat(key,(Float)defObject);
        } else if("Long".equals(type)){
            return preferences.getLong(key, (Long) defObject);
        }
        return null;
    }



}
