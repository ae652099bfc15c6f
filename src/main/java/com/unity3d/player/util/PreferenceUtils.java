/*
 * A lazily created, process-wide wrapper over a private SharedPreferences file for boolean flags.
 */
package com.unity3d.player.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static final String PREFS_NAME = "unity_player";
    private static PreferenceUtils instance;
    private SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        // Using the application context keeps the singleton from holding whichever activity
        // created it first.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized makes threads racing on first use share one instance.
     */
    public static synchronized PreferenceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtils(context);
        }
        return instance;
    }

    public boolean getBooleanParam(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void saveParam(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
