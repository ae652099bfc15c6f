/*
 * Finds a cache directory path, using the app's external cache when storage is mounted and the
 * internal cache otherwise.
 */
package app.util

import android.text.TextUtils
import app.base.BaseApp
import java.io.File

/** 文件用途：缓存目录路径工具类 */
object CacheDirUtils {
    private val SEPARATOR: Char = File.separatorChar

    @JvmStatic
    fun getExternalCachePath(): String =
        if (!StorageUtils.isExternalStorageMounted()) ""
        else BaseApp.instance.externalCacheDir.pathOf()

    @JvmStatic
    fun getInternalCachePath(): String = BaseApp.instance.cacheDir.pathOf()

    @JvmStatic
    fun getCacheDirPath(): String {
        val cachePath = getExternalCachePath()
        // An empty external path, from unmounted storage or a null externalCacheDir, falls back to
        // the internal cache.
        return if (TextUtils.isEmpty(cachePath)) getInternalCachePath() else cachePath
    }

    @JvmStatic
    private fun File?.pathOf(): String = this?.absolutePath ?: ""
}
