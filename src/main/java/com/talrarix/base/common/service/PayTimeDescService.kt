/*
 * Service with no binding that, once created, becomes a foreground service. Its notification is
 * titled with the app name and carries a paying tip. On Android 13 and later it first asks for
 * notification permission through the app's current activity. In that case it goes foreground only
 * inside the permission callback; older versions go foreground at once.
 */
package com.talrarix.base.common.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApp
import app.util.NotificationHelper
import app.util.PermissionHelper
import com.talrarix.base.R

class PayTimeDescService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // 前台服务需要显示一条通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 起需先申请通知权限
            // The app's current activity must be an AppCompatActivity here, or this cast throws
            // ClassCastException.
            val activity = BaseApp.instance.appActivity as AppCompatActivity
            PermissionHelper.requestNotificationPermission(activity) {
                this.startForegroundFromAction()
            }
        } else {
            this.startForegroundFromAction()
        }
    }

    private fun PayTimeDescService.startForegroundFromAction() {
        // The notification id is the current time in milliseconds narrowed to Int, so it differs
        // from one creation to the next.
        startForeground(
            System.currentTimeMillis().toInt(), NotificationHelper.buildNotification(
                this, getString(R.string.app_name), getString(R.string.tip_is_paying), null
            )
        )
    }
}
