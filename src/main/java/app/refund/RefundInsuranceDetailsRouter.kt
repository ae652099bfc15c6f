/*
 * Opens the insurance details screen of a refund record, passing registerNumber and applyFlowNo as
 * intent extras under those exact key names; either value may be null.
 */
package app.refund

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.refund.record.activity.ERefundRecordInsuranceDetailsActivity

object RefundInsuranceDetailsRouter {
    @JvmStatic
    fun openRefundInsuranceDetails(
        context: Context,
        registerNumber: String?,
        applyFlowNo: String?
    ) {
        IntentUtils2.startActivityWithExtras(
            context,
            ERefundRecordInsuranceDetailsActivity::class.java,
            "registerNumber" to registerNumber,
            "applyFlowNo" to applyFlowNo
        )
    }
}
