/*
 * Lets the utils code reach PreferenceStore through static typed get, put and remove calls;
 * UrlBuilder reads location_city_code and longitude_latitude through these. No value is cached or
 * changed here, so the behaviour is entirely PreferenceStore's.
 */
package com.zalnolia.talrarix.common.utils;

import app.util.PreferenceStore;

/**
 * Static facade over PreferenceStore; every call forwards its arguments unchanged.
 */
public class PreferenceUtils2 {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceStore.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return PreferenceStore.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return PreferenceStore.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return PreferenceStore.getString(key, defaultValue);
    }


    public static void remove(String key) {
        PreferenceStore.remove(key);
    }

    /**
     * Varargs: a call with no keys forwards an empty array, not null.
     */
    public static void removeAll(String... preferenceConstantsArr) {
        PreferenceStore.removeAll(preferenceConstantsArr);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceStore.putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        PreferenceStore.putInt(key, value);
    }

    public static void putLong(String key, long value) {
        PreferenceStore.putLong(key, value);
    }

    public static void putString(String key, String value) {
        PreferenceStore.putString(key, value);
    }

}
