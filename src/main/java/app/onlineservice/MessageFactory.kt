/*
 * Creates outgoing chat messages and normalises incoming ones into OnlineServiceMessageBean
 * records. Outgoing text, file and audio-text messages all start from one base. The base stamps
 * the current user (or the default code with an empty card), the current time in milliseconds,
 * isSend "1", hasRead "1" and sendStatus "3". prepareMessages instead marks received messages with
 * isSend "2" and sendStatus "1" and rewrites the content of file-type messages.
 */
package app.onlineservice

import app.common.UserSession
import app.config.AppState
import app.util.Md5Utils
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import java.io.File

/**
 * 在线客服消息
 */
object MessageFactory {

    @JvmStatic
    private fun createBaseMessage(): OnlineServiceMessageBean {
        val message = OnlineServiceMessageBean()
        val userInfo = UserSession.getCurrentUser()
        if (userInfo != null) {
            message.userId = userInfo.userId
            message.vipCard = userInfo.viceCardNo
        } else {
            message.userId = AppState.defaultCode
            message.vipCard = ""
        }
        // 是自己发送的
        message.isSend = "1"
        message.date = System.currentTimeMillis().toString()
        message.hasRead = "1"
        message.sendStatus = "3"
        return message
    }

    /**
     * 创建文本消息
     */
    @JvmStatic
    fun createTextMessage(text: String?): OnlineServiceMessageBean {
        val message = createBaseMessage()
        message.msgType = "text"
        message.file = ""
        message.content = text
        return message
    }

    /**
     * 创建文件消息
     */
    @JvmStatic
    fun createFileMessage(msgType: String, file: File): OnlineServiceMessageBean {
        val message = createBaseMessage()
        message.msgType = msgType
        message.file = file.absolutePath
        message.content = file.name
        if (msgType == "audio") {
            // voiceLength is stored as text; a missing or empty file gives "0".
            message.voiceLength = "" + AudioUtils.getDurationSeconds(file)
        }
        return message
    }

    /**
     * 创建录音文字消息
     */
    @JvmStatic
    fun createAudioTextMessage(file: File, audioText: String?): OnlineServiceMessageBean {
        val message = createBaseMessage()
        message.msgType = "audio_text"
        message.content = audioText
        message.file = file.absolutePath
        message.voiceLength = "" + AudioUtils.getDurationSeconds(file)
        return message
    }

    @JvmStatic
    fun prepareMessages(messageList: List<OnlineServiceMessageBean>): List<OnlineServiceMessageBean> {
        messageList.forEach {
            // The current user is looked up again for each message, so each message gets the
            // identity that is active when it is processed.
            val userInfo = UserSession.getCurrentUser()
            if (userInfo != null) {
                it.userId = userInfo.userId
                it.vipCard = userInfo.viceCardNo
            } else {
                it.userId = AppState.defaultCode
                it.vipCard = ""
            }
            it.isSend = "2"
            it.sendStatus = "1"
            // A nowTime supplied with the message wins; only a null or empty one falls back to the
            // local clock.
            it.date = if (it.nowTime.isNullOrEmpty()) System.currentTimeMillis().toString() else it.nowTime
            it.hasRead = "1"
            it.receiveMessageId = it.msgId

            val type = it.msgType ?: ""
            val content = it.content ?: ""
            // Only text, order and cmd messages carry no file; every other type, including a null
            // type read as empty, is treated as a file message.
            if (type == "text" || type == "order" || type == "cmd") {
                it.file = ""
            } else {
                // 文件类消息：显示名取内容的 MD5 加扩展名
                try {
                    val fileNanme = Md5Utils.md5(content)
                    // Example: content 'voice/abc.amr' becomes the md5 of that string plus '.amr',
                    // and file keeps 'voice/abc.amr'. With no dot, lastIndexOf gives -1, substring
                    // throws and content stays unchanged.
                    val fileExt = content.substring(content.lastIndexOf("."), content.length)
                    it.content = fileNanme + fileExt
                } catch (ex: Exception) {
                    it.content = content
                }
                it.file = content
            }
        }

        // The list is changed in place and the same list is returned.
        return messageList
    }
}
