package com.obvolia.guesssong.util.prefs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 多语言：保存所选语言（app_info 里的 int），并把它应用到应用和各个页面的资源
 * 1 English, 2 Simplified Chinese, 3 Traditional Chinese; 0 (nothing stored) keeps the system
 * language.
 */
public class LanguageManager {
    private static final String KEY_LANGUAGE = "language";

    private static LanguageManager instance;
    private final Context appContext;

    private LanguageManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Called once from BaseApplication.onCreate, before any getInstance call.
     */
    public static void init(Context context) {
        instance = new LanguageManager(context);
        instance.applyLanguage();
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    /**
     * Stores the language and applies it to the application resources. Screens already open keep
     * theirs until they are created again.
     */
    public void setLanguage(int language) {
        PrefsHelper.getInstance(appContext).putInt(KEY_LANGUAGE, language);
        applyLanguage();
    }

    public void applyLanguage() {
        Locale locale = toLocale(PrefsHelper.getInstance(appContext).getInt(KEY_LANGUAGE, 0));
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = appContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * A context whose resources use the stored language; the context itself when none is stored.
     */
    public static Context wrapContext(Context context) {
        Locale locale = toLocale(PrefsHelper.getInstance(context).getInt(KEY_LANGUAGE, 0));
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Locale toLocale(int language) {
        switch (language) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return null;
        }
    }
}
