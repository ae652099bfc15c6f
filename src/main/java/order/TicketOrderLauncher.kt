/*
 * Starts the elder-mode ticket order list through IntentUtils2 with no extras, from any Context.
 */
package order

import android.content.Context
import app.util.IntentUtils2
import com.talrarix.elder.order.activity.ETicketOrderListActivity

/**
 * 打开长辈版机票订单列表
 */
object TicketOrderLauncher {
    fun launch(context: Context) {
        IntentUtils2.startActivityWithExtras(context, ETicketOrderListActivity::class.java)
    }
}
