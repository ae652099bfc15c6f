/*
 * Fetches the message count data for the message center view with one ElderApiService call. It
 * shows a normal loading indicator and passes the response unchanged to onMessageCountLoaded.
 */
package com.talrarix.elder.unility.message.presenter

import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import messagecenter.MessageCenterView
import app.network2.ElderApiService
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class EMessageCenterPresenter : BasePresenter<MessageCenterView>(),
        EMessageCenterContract.Presenter {

    /**
     *  获取消息数量
     */
    fun loadMessageCount() {
        val service = ElderApiService.queryMsgtimeByVariety()
        service.subscribeWithAutoDispose(
                model = RxModel(view, LoadingType.NORMAL)
        ) {
            view.onMessageCountLoaded(it)
        }
    }
}
