package com.zalnolia.talrarix.common.utils;

/**
 * SharedPreferences 键值存储, the same store as PreferenceUtils2.
 */
public class SpUtils extends PreferenceUtils2 {

    public static void put(String key, String value) {
        putString(key, value);
    }
}
