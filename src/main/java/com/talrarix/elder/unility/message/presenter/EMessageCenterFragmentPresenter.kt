/*
 * Drives the message list view by loading one page of messages by variety and by deleting selected
 * messages. Each action makes one ElderApiService call, subscribed with auto-dispose and a normal
 * loading indicator, and then reports the result back to the view.
 */
package com.talrarix.elder.unility.message.presenter

import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.message.MessageModel
import com.talrarix.elder.common.model.rx.RxModel
import messagecenter.MessageCenterListView as MessageCenterFragmentView
import app.network2.ElderApiService
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class EMessageCenterFragmentPresenter : BasePresenter<MessageCenterFragmentView>(),
        EMessageCenterFragmentContract.Presenter {

    /**
     * 删除消息
     */
    fun deleteMessages(models: List<MessageModel>, deleteFlag: String, variety: Int) {
        // Models without a msgid are skipped, so keys can be shorter than models, yet the view is
        // still handed every model passed in once the call succeeds.
        val keys = mutableListOf<String>()
        models.forEach {
            it.msgid?.let { key -> keys.add(key) }
        }
        val service = ElderApiService.deleteMessageByVariety(keys, deleteFlag, variety)
        service.subscribeWithAutoDispose(
                model = RxModel(view, LoadingType.NORMAL)
        ) {
            view.onMessagesDeleted(models.toMutableList())
        }
    }

    /**
     * 获取消息列表
     */
    fun loadMessages(pageNo: Int, pageSize: Int, variety: Int) {
        // 每页条数固定为 10
        val service = ElderApiService.queryMessageListByVarietyNew(pageNo, 10, variety)
        service.subscribeWithAutoDispose(
                model = RxModel(view, LoadingType.NORMAL)
        ) {
            view.onMessagesLoaded(pageNo, it.resbean)
        }
    }
}
