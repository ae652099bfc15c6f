/*
 * Opens the online service screen. startOnlineService installs the iOS emoji set before launching,
 * while createIntent returns a bare intent without that setup.
 */
package app.service2

import android.content.Context
import android.content.Intent
import app.util.IntentUtils2
import com.talrarix.elder.person_center.online_service.activity.EOnlineServiceActivity
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.ios.IosEmojiProvider

/** 创建在线服务Intent */
fun createIntent(activity: Context): Intent {
    return Intent(activity, EOnlineServiceActivity::class.java)
}

/** 启动在线服务 */
fun startOnlineService(context: Context) {
    EmojiManager.install(IosEmojiProvider())
    IntentUtils2.startActivityWithExtras(context, EOnlineServiceActivity::class.java)
}
