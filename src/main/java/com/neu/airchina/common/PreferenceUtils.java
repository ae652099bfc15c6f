/*
 * Reads and writes single typed values in the app's default SharedPreferences, looking the store
 * up again on every call. Writes use apply(), which changes the in-memory values at once and saves
 * them to disk later. A read right after a put therefore sees the new value. The aliases at the
 * end forward to getString, putString and putInt.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values the pages keep between starts, in the app's default preferences.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        // Using the application context means any context passed in resolves to the same default
        // preferences file.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The default is returned only when the key is absent; SharedPreferences throws
     * ClassCastException if the key was stored with another type.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    // Other names the pages use
    public static String get(Context context, String key, String defValue) { return getString(context, key, defValue); }
    public static String getPrefString(Context context, String key, String defValue) { return getString(context, key, defValue); }
    public static void saveString(Context context, String key, String value) { putString(context, key, value); }
    public static void saveInt(Context context, String key, int value) { putInt(context, key, value); }
}
