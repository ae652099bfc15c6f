/*
 * Native key-value storage. Scopes are passed as ints: GLOBAL is 0 and LOCAL is 1. Separate method
 * families read, write and remove values in SQLite, in settings, and in named shared preferences,
 * and another reads asset file bytes.
 */
package com.dx.mobile.risk.utils;

import com.dx.mobile.annotation.JniExport;

public class StorageUtils {

	public static final int GLOBAL = 0x000;
	public static final int LOCAL = 0x001;
	
	@JniExport
	public static native String get(String key, int scope, String destPkg);
	
	/**
	 * Two-argument form passes null as the destination package.
	 */
	public static String get(String key, int scope) {
		return get(key, scope, null);
	}
	
	@JniExport
	public static native boolean put(String key, String value, int scope);

	private static native String getNative(String key, int scope, String destPkg);
	
	private static native boolean putNative(String key, String value, int scope);
	
	@JniExport
	public static native String getInSQLite(String key);
	
	/**
	 * Unlike the other readers, the settings reader returns Object rather than String.
	 */
	@JniExport
	public static native Object getInSetting(String key);
	
	@JniExport
	public static native boolean putInSQLite(String key, String value);
	
	@JniExport
	public static native boolean putInSetting(String key, String value);
	
	@JniExport
	public static native boolean remove(String key, int scope);
	
	@JniExport
	public static native boolean removeInSQLite(String key);
	

	/**
	 * Returns void, so callers get no success flag, unlike remove and removeInSQLite.
	 */
	@JniExport
	public static native void removeInSetting(String key);
	
	private static native boolean removeNative(String key, int scope);
	
	/**
	 * Keyed by both a preferences name and a key.
	 */
	@JniExport
	public static native String getInSharedPreferences(String spName, String key);
	
	@JniExport
	public static native void putInSharedPreferences(String spName, String key, String value);
	
	@JniExport
	public static native void removeInSharedPreferences(String spName, String key);

	@JniExport
	public static native byte[] getAssetsFileData(String fileName);
	
}
