/*
 * View contract that receives refund record details once loaded.
 */
package app.refund3

import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import mvp.BaseView

interface RefundDetailListener : BaseView {
    fun showRefundDetails(model: RefundRecordDetailsModel)
}
