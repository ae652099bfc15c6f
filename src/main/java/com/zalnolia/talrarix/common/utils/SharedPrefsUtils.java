package com.zalnolia.talrarix.common.utils;

/**
 * SharedPreferences 键值存储, the same store as PreferenceUtils2.
 */
public class SharedPrefsUtils extends PreferenceUtils2 {
}
