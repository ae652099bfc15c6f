/*
 * True only when external storage is mounted with read and write access.
 */
package app.util

import android.os.Environment

object StorageUtils {
    @JvmStatic
    fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }
}
