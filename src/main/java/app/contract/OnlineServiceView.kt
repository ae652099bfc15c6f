package app.contract

import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import mvp.BaseView
import java.io.File

/**
 * 长辈版在线客服的 View
 */
interface OnlineServiceView : BaseView {
    /** 历史消息 */
    fun onMessagesReceived(messageList: List<OnlineServiceMessageBean>)

    /** 消息发送状态有变 */
    fun onMessageUpdated(message: OnlineServiceMessageBean)

    /** 语音转文字成功；isSuccess 为长按录音，此时直接发送 */
    fun onRecordResult(recordFile: File, isSuccess: Boolean, textStr: String)

    /** 语音转文字失败；failed 为长按录音，此时提示识别失败 */
    fun onRecordPermissionResult(failed: Boolean)
}
