/*
 * Starts the refund record details screen from any Context, sending registerNumber and applyFlowNo
 * as extras under keys spelled exactly like the parameters.
 */
package app.refund

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.refund.record.activity.ERefundRecordDetailsActivity

object RefundRecordDetailsRouter {
    @JvmStatic
    fun openRefundRecordDetails(context: Context, registerNumber: String?, applyFlowNo: String?) {
        IntentUtils2.startActivityWithExtras(
            context,
            ERefundRecordDetailsActivity::class.java,
            "registerNumber" to registerNumber,
            "applyFlowNo" to applyFlowNo
        )
    }
}
