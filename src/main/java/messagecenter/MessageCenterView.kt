/*
 * BaseView extension with one call that receives the message count model.
 */
package messagecenter

import com.talrarix.elder.common.model.message.MessageCountModel
import mvp.BaseView

/**
 * 消息中心页的 View
 */
interface MessageCenterView : BaseView {
    fun onMessageCountLoaded(model: MessageCountModel)
}
