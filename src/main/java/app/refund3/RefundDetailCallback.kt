/*
 * View contract that receives loaded refund record details to display.
 */
package app.refund3

import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import mvp.BaseView

interface RefundDetailCallback : BaseView {
    fun showRefundDetails(model: RefundRecordDetailsModel)
}
