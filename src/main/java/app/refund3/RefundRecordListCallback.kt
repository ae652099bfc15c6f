/*
 * View contract that receives one page of refund records, or the failed request's user id and
 * paging values.
 */
package app.refund3

import com.talrarix.elder.common.model.refund.RefundRecordListModel
import mvp.BaseView

interface RefundRecordListCallback : BaseView {
    fun showRefundRecordsFailure(uid: String, page: Int, pageSize: Int)
    fun showRefundRecords(records: List<RefundRecordListModel>, page: Int, pageSize: Int)
}
