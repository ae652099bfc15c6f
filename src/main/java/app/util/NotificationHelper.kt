/*
 * Opens the system notification settings for this app and builds notifications that are also
 * posted at once when a PendingIntent is given. On Android O and later the notification uses a
 * channel created on each call; older versions use NotificationCompat with default sound,
 * vibration and lights and an expandable big-text style. The title falls back to the app name, and
 * the app icon serves as both small and large icon.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.talrarix.base.R
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Random

/**
 * 通知栏
 * <p/>
 */
@NBSInstrumented
object NotificationHelper {

    /**
     * 跳转系统设置-通知权限页面
     */
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        try {
            val localIntent = Intent()
            //直接跳转到应用通知设置的代码：
            localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            localIntent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            localIntent.putExtra("app_package", context.packageName)
            localIntent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(localIntent)
        } catch (ignored: Exception) {
            // Any failure to start the notification settings screen falls back to the app's
            // general settings.
            AppUtil.openAppSettings(context)
        }
    }

    /**
     * @param context
     *            上下文
     * @param inputTitle 通知栏标题
     * @param inputContent 通知栏内容
     * @param pendingIntent 包含跳转意图
     * @return 返回Notification对象
     */
    @JvmStatic
    fun buildNotification(context: Context, inputTitle: String?, inputContent: String?, pendingIntent: PendingIntent?): Notification {
        // Null or empty titles fall back to the app_name string.
        val title = if (null != inputTitle && inputTitle.isNotEmpty())
            inputTitle
        else
            context.resources.getString(R.string.app_name)
        val notification: Notification
        var notificationId = ""
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationId = "talrarix_id"
            val nb = Notification.Builder(context, notificationId)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(inputContent)
                .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.icon_app_icon))
                .setSmallIcon(R.drawable.icon_app_icon, 0)
                .setTicker(context.resources.getString(R.string.app_name))
            if (pendingIntent != null) {
                nb.setContentIntent(pendingIntent)
            }
            val m = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The id must match the one given to the builder above; the channel is registered with
            // default importance on every call, before posting.
            val channel = NotificationChannel(notificationId, "acme_normal", NotificationManager.IMPORTANCE_DEFAULT)
            channel.canBypassDnd() //可否绕过，请勿打扰模式
            channel.canShowBadge() //桌面launcher消息角标
            channel.enableLights(true) //是否允许呼吸灯闪烁
            channel.enableVibration(true)
            channel.setBypassDnd(true) //可否绕过，请勿打扰模式
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE // 设置在锁屏界面上显示这条通知
            channel.lightColor = Color.GREEN //闪光颜色灯
            channel.audioAttributes //获取系统通知响铃声音配置
            channel.vibrationPattern = longArrayOf(100, 200, 100)
            channel.shouldShowLights()
            m.createNotificationChannel(channel)
            notification = nb.build()
            // Posting happens only when a pendingIntent is given; otherwise the built notification
            // is just returned. The id is random in 0 until 10,000,000, so posted notifications
            // normally stack rather than replace each other.
            if (pendingIntent != null) {
                m.notify(Random().nextInt(10000000), notification)
            }
        } else {
            // Before O there are no channels, so the vibrate, sound and light defaults are set on
            // the builder itself.
            val builder = NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(inputContent)
                .setContentInfo("")
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_LIGHTS)
                .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.icon_app_icon))
                .setSmallIcon(R.drawable.icon_app_icon, 0)
                .setTicker(context.resources.getString(R.string.app_name))
                .setStyle(NotificationCompat.BigTextStyle().bigText(inputContent))
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent)
            }
            notification = builder.build()
            // Same rule as the O branch: post only with a pendingIntent, under a random id.
            if (pendingIntent != null) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.notify(Random().nextInt(10000000), notification)
            }
        }

        return notification
    }

}
