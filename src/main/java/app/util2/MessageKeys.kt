/*
 * Builds per-user storage keys for message read times from a message type.
 */
package app.util2

import app.common.UserSession

/** 按消息类型生成带用户标识的存储键 */
object MessageKeys {
    @JvmStatic
    fun getMessageReadTimeKey(messageType: Int): String {
        // Types 0 to 4 each append the user id to a fixed prefix; for example, type 1 with id 42
        // gives key.of.message.xcxx42. Any other type returns an empty string.
        return when (messageType) {
            0 -> "key.of.message.fwgg${UserSession.getUserId()}"
            1 -> "key.of.message.xcxx${UserSession.getUserId()}"
            2 -> "key.of.message.kpfw${UserSession.getUserId()}"
            3 -> "key.of.message.cxhd${UserSession.getUserId()}"
            4 -> "key.of.message.hyfw${UserSession.getUserId()}"
            else -> ""
        }
    }
}
