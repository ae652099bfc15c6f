/*
 * Provides the refund status filter options and loads paged refund records for the current user.
 * Success and failure both return to the RefundRecordListCallback view along with the requested
 * pageIndex and pageSize.
 */
package com.talrarix.elder.refund.record.presenter

import app.common.UserSession
import app.network2.ElderApiService
import app.refund3.RefundRecordListCallback
import app.util.getString2 as getString
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.refund.RefundStatusModel
import com.talrarix.elder.common.model.rx.RxModel
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class ERefundRecordListPresenter : BasePresenter<RefundRecordListCallback>(), ERefundRecordListContract.Presenter {

    /**
     * The list keeps its insertion order, so the codes run 0, 1, 4, 6, 5 and code 5 comes last;
     * "0" pairs with the all label.
     */
    fun buildStatusFilters(): List<RefundStatusModel> {
        val filterList = ArrayList<RefundStatusModel>()
        filterList.add(RefundStatusModel(getString(R.string.all), "0"))
        filterList.add(RefundStatusModel(getString(R.string.refund_being_review), "1"))
        filterList.add(RefundStatusModel(getString(R.string.string_refunded), "4"))
        filterList.add(RefundStatusModel(getString(R.string.request_refund_ticket), "6"))
        filterList.add(RefundStatusModel(getString(R.string.refund_failed), "5"))
        return filterList
    }

    /**
     * Page numbers are sent as strings, and a null pnrNum still adds a registerNumber entry whose
     * value is null.
     */
    fun loadRefundRecords(pnrNum: String?, refundStatus: String, pageIndex: Int, pageSize: Int, isFirstPage: Boolean) {

        val params = HashMap<String, Any?>()
        params["userId"] = UserSession.getUserId()
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        params["refundStatus"] = refundStatus
        params["registerNumber"] = pnrNum

        // Only the first page shows the loading indicator
        val rxModel = RxModel(getView(), if (isFirstPage) LoadingType.NORMAL else LoadingType.NONE, callback = {
            getView().showRefundRecordsFailure(it, pageIndex, pageSize)
        })

        val source = ElderApiService.getRefundHistoryList(params)
        source.subscribeWithAutoDispose(model = rxModel) {
            // A null refundhHis is replaced by an empty list, so showRefundRecords always receives
            // a non-null list.
            getView().showRefundRecords(it.refundhHis ?: ArrayList(), pageIndex, pageSize)
        }

    }

}
