/*
 * Reports the system's available memory in megabytes, read fresh from ActivityManager on each
 * access.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import app.base.BaseApp

object MemoryInfoProvider {
    val availableMemoryMb: Double
        get() {
            val activityManager = BaseApp.application().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // The division runs on longs, so 1,600,000,000 bytes gives 1525.0, not 1525.88.
            return (memoryInfo.availMem / (1024 * 1024)).toDouble()
        }
}
