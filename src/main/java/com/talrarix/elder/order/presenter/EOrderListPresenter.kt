/*
 * Sends order list and order deletion requests to ElderApiService and reports the results to the
 * order list view. loadOrderPage turns a bundle model and paging values into a parameter map.
 * Every result goes through subscribeWithAutoDispose tied to the view.
 */
package com.talrarix.elder.order.presenter

import app.network2.ElderApiService
import com.talrarix.base.model.order.OrderBundleModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.order.presenter.EOrderListContract.View as OrderListView
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class EOrderListPresenter : BasePresenter<OrderListView>(), EOrderListContract.Presenter {

    /**
     * Calls deleteOrder with the given id and number, then notifies the view with onDeleteSuccess.
     */
    fun queryOrders(orderId: Int?, orderNo: String?) {
        ElderApiService.deleteOrder(orderId, orderNo).subscribeWithAutoDispose(getView()) {
            getView().onDeleteSuccess()
        }
    }

    fun loadOrderPage(bundleModel: OrderBundleModel, threeMonthOption: Int, pageNo: Int, pageSize: Int, loading: Boolean) {
        var ifThreeMouth: String? = null
        // Only types 10000 and 10001 use the option. A value of 1 sends ifThreeMouth "0" and 2
        // sends "1", and both clear the date range on the caller's bundle model. Any other case
        // sends an empty string.
        if (bundleModel.type == 10001 || bundleModel.type == 10000) {
            if (threeMonthOption == 1) {
                bundleModel.beginDate = ""
                bundleModel.endDate = ""
                ifThreeMouth = "0"
            } else if (threeMonthOption == 2) {
                bundleModel.beginDate = ""
                bundleModel.endDate = ""
                ifThreeMouth = "1"
            } else {
                ifThreeMouth = null
            }
        }

        // Null fields become empty strings and paging numbers are sent as text, so every key is
        // present.
        val map = HashMap<String, Any?>()
        map["registerType"] = bundleModel.registerType ?: ""
        map["orderStatus"] = bundleModel.orderStatus ?: ""
        map["beginDate"] = bundleModel.beginDate ?: ""
        map["endDate"] = bundleModel.endDate ?: ""
        map["ifThreeMouth"] = ifThreeMouth ?: ""
        map["pageNo"] = pageNo.toString()
        map["pageSize"] = pageSize.toString()

        // The loading indicator shows only when loading is true; errors go to onLoadError with the
        // same page and size.
        val rxModel = RxModel(getView(), if (loading) LoadingType.NORMAL else LoadingType.NONE, callback = { result -> getView().onLoadError(result, pageNo, pageSize) })
        ElderApiService.newOrderList(map)
                .subscribeWithAutoDispose(model = rxModel) {
                    getView().onOrdersLoaded(it, pageNo, pageSize)
                }
    }
}
