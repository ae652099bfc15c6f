/*
 * Wraps one private SharedPreferences file named after the package plus "_preferences". The file
 * is opened when the object is first used, through BaseApp.instance, so that must already be set.
 * Reads go straight to the preferences. Writes share one lazily created Editor and apply each
 * change asynchronously.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import app.base.BaseApp

/**
 * SharedPreferences 键值存储
 *
 * 使用 by lazy 延迟创建 Editor
 */
object PreferenceStore {

    private var sharedPreferences: SharedPreferences = BaseApp.instance.getSharedPreferences(
        BaseApp.instance.packageName + "_preferences", Context.MODE_PRIVATE
    )

    /**
     * 获取 SharedPreferences 工具
     */
    @JvmStatic
    fun getPrefs(): SharedPreferences = sharedPreferences

    /**
     * 取出 boolean 的键值
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * 取出 int 的键值
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * 取出 long 的键值
     */
    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * SharedPreferences.Editor
     */
    private val editor by lazy { getPrefs().edit() }

    /**
     * 取出 String 的键值
     */
    @JvmStatic
    fun getString(key: String, defValue: String = ""): String {
        // A null result from the preferences becomes an empty string, so callers never get null.
        return sharedPreferences.getString(key, defValue) ?: ""
    }

    /**
     * 是否包含该键值
     */
    @JvmStatic
    operator fun contains(key: String?): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * 存储 int 的键值
     */
    @JvmStatic
    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    /**
     * 存储 long 的键值
     */
    @JvmStatic
    fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    /**
     * 存储 String 的键值
     */
    @JvmStatic
    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * 存储 boolean 的键值
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * 移除 preferences 中的 key
     */
    @JvmStatic
    fun remove(key: String?) {
        // "in" calls the contains operator above, so a null or absent key causes no write.
        if (key in PreferenceStore) {
            editor.remove(key).apply()
        }
    }

    /**
     * 移除 preferences 中的多个 key
     */
    @JvmStatic
    fun removeAll(vararg keys: String) {
        // Removals are grouped into one apply(), which runs only if at least one key existed.
        var dirty = false
        for (key in keys) {
            if (key in sharedPreferences) {
                editor.remove(key)
                dirty = true
            }
        }
        if (dirty) {
            editor.apply()
        }
    }
}
