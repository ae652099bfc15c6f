/*
 * Order list contract; both load callbacks return the requested page and limit, so the view can
 * match results or errors to that page.
 */
package com.talrarix.elder.order.presenter

import com.talrarix.elder.common.model.order.OrderListDropDownModel
import mvp.BaseView
import mvp.IPresenter

interface EOrderListContract {

    interface Presenter : IPresenter

    interface View : BaseView {
        fun onLoadError(errorMsg: String, page: Int, limit: Int)

        fun onDeleteSuccess()

        fun refreshData()

        fun onOrdersLoaded(listModel: OrderListDropDownModel, page: Int, limit: Int)
    }
}
