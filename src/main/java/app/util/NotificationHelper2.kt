/*
 * Posts an HMS status event on the EventBus when a home activity, looked up by class name, is
 * running and a push token exists, and cancels a remembered notification id; onPushReceived does
 * nothing.
 */
package app.util

import android.app.NotificationManager
import android.content.Context
import org.greenrobot.eventbus.EventBus
import app.huawei.HuaweiPassWallet
import com.talrarix.base.model.common.HMSModel

object NotificationHelper2 {

    private var notificationId = -1

    /**
     * 首页在运行且推送 token 不为空时，发送 HMS 状态事件
     */
    @JvmStatic
    fun notifyHmsStatus(context: Context) {
        // A missing class or any other exception is swallowed, and then no event is posted.
        try {
            //判断首页是否在运行
            if (AppUtil.isActivityRunning(
                    context,
                    Class.forName("com.zalnolia.talrarix.unility.home.activity.HomeActivity")
                )
            ) {
                val huaweiPushToken = HuaweiPassWallet.getHuaweiPushToken()
                //判断push token是否为空
                if (huaweiPushToken.isNullOrEmpty().not()) {
                    EventBus.getDefault().post(HMSModel(true))
                }
            }
        } catch (e: Exception) {
        }
    }

    fun cancelNotification(context: Context) {
        // Only a non-negative id is cancelled, and resetting it to -1 makes further calls do
        // nothing.
        if (notificationId >= 0) {
            try {
                val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(notificationId)
            } catch (e: Exception) {
            }
            notificationId = -1
        }
    }

    fun onPushReceived(context: Context, pushContent: String) {
        // 暂不处理推送内容
    }
}
