/*
 * Keeps the normal-or-elder app mode in preferences. When nothing is stored, reading falls back to
 * NORMAL, so isNormalApp returns true and isElderApp returns false.
 */
package app.booking3

import android.webkit.WebStorage
import app.util.PreferenceStore

/** 应用类型管理，区分普通版和长辈版 */
object AppTypeManager {
    @JvmStatic
    fun setAppType(appType: String = "ELDER") {
        PreferenceStore.putString("talrarix_app_type", appType)
        // The check runs after the write, so web storage is cleared only when switching to NORMAL.
        if (isNormalApp()) {
            WebStorage.getInstance().deleteAllData()
        }
    }

    @JvmStatic
    fun isNormalApp(): Boolean {
        val currentType = PreferenceStore.getString("talrarix_app_type", "NORMAL")
        return "NORMAL" == currentType
    }

    @JvmStatic
    fun isElderApp(): Boolean {
        return "ELDER" == PreferenceStore.getString("talrarix_app_type", "NORMAL")
    }
}
