/*
 * BaseView extension for the message list: empty state, paged loads, a refresh request and
 * deletions.
 */
package messagecenter

import com.talrarix.elder.common.model.message.MessageModel
import mvp.BaseView

/**
 * 消息中心列表页的 View
 */
interface MessageCenterListView : BaseView {
    fun onDataEmpty()

    /**
     * type 为 0 时是第一页
     */
    fun onMessagesLoaded(type: Int, data: MutableList<MessageModel>)

    fun refreshData()

    fun onMessagesDeleted(messages: MutableList<MessageModel>)
}
