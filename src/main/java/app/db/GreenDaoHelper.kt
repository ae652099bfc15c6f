/*
 * getInstance builds the helper once, opening the database writable, and later calls return that
 * same helper, so every caller shares one DAO session.
 */
package app.db

import android.content.Context
import app.messagedb.OnlineServiceMessageDaoMaster
import app.messagedb.OnlineServiceMessageDaoSession
import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao

/**
 * 在线客服消息库，整个进程共用一个会话
 */
class GreenDaoHelper private constructor(context: Context) {

    /**
     * applicationContext keeps the long-lived helper from holding on to an activity.
     */
    private val session: OnlineServiceMessageDaoSession = OnlineServiceMessageDaoMaster(
        OnlineServiceMessageDaoMaster.UpgradeOpenHelper(context.applicationContext, DB_NAME, null).writableDb
    ).newSession()

    fun messageDao(): OnlineServiceMessageBeanDao = session.onlineServiceMessageDao

    companion object {
        private const val DB_NAME = "online_service_message.db"

        @Volatile
        private var instance: GreenDaoHelper? = null

        fun getInstance(context: Context): GreenDaoHelper {
            // The volatile read skips the lock once the instance is set; the re-check inside the
            // lock keeps two racing threads from both building one.
            return instance ?: synchronized(this) {
                instance ?: GreenDaoHelper(context).also { instance = it }
            }
        }
    }
}
