/*
 * Fetches the pending order count and passes it to the view's selectTab, with no loading indicator
 * or error display.
 */
package com.talrarix.elder.order.presenter

import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import tab.TabSelector as TicketOrderListView
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class ETicketOrderListPresenter
    : BasePresenter<TicketOrderListView>(), ETicketOrderListContract.Presenter {

    fun queryTicketCount() {
        val rxModel = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE)
        ElderApiService.pendingOrder().subscribeWithAutoDispose(model = rxModel) {
            // The count is read from the msg text, and a non-numeric value becomes 0: "3" gives 3,
            // "" gives 0.
            val ticketVal = it.optString("msg")
            val ticketCount = ticketVal.toIntOrNull() ?: 0
            getView().selectTab(ticketCount)
        }
    }
}
