package app.refund3

import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import m3.BaseView

/**
 * View listener that receives the details of one refund record.
 */
interface RefundDetailListener : BaseView {
    fun showRefundDetails(model: RefundRecordDetailsModel)
}
