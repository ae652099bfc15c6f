/*
 * Starts the refund record list screen and passes only registerNumber as an extra; unlike the
 * detail routers, it sends no applyFlowNo.
 */
package app.refund

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.refund.record.activity.ERefundRecordListActivity

object RefundRecordListRouter {
    @JvmStatic
    fun openRefundRecordList(context: Context, registerNumber: String?) {
        IntentUtils2.startActivityWithExtras(
            context,
            ERefundRecordListActivity::class.java,
            "registerNumber" to registerNumber
        )
    }
}
