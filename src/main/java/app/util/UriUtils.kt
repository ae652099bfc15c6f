/*
 * Converts between files and Uris. fileToUri produces a content Uri through the app's
 * FileProvider, and toFile reverses file and content Uris into File objects.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.base.BaseApp
import java.io.File

/**
 * Uri 与文件之间的转换
 */
object UriUtils {

    /**
     * 文件转为本应用 FileProvider 的 content Uri，authority 与清单中声明的一致
     */
    @JvmStatic
    fun fileToUri(file: File): Uri {
        return FileProvider.getUriForFile(BaseApp.appContext, "com.zalnolia.talrarix.fileprovider", file)
    }

    /**
     * file Uri 直接取路径；content Uri 从媒体库的 _data 列读取路径，读不到时返回 null
     */
    @JvmStatic
    fun toFile(uri: Uri?): File? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path?.let { File(it) }
        }
        // Any other scheme, such as http, yields null.
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        return try {
            // A null cursor, an empty result, a null path or any exception from a provider without
            // the _data column all end in null; use closes the cursor.
            BaseApp.appContext.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(0)?.let { File(it) }
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
