package order

import android.content.Context
import android.content.Intent
import com.talrarix.base.model.order.OrderExtraModel
import com.talrarix.elder.order.activity.ETicketOrderDetailsActivity

/**
 * 打开长辈版订单详情
 */
object OrderDetailLauncher {
    /**
     * With clearTop a details screen already in the task is reused and gets the order through
     * onNewIntent instead of a second copy being created.
     */
    @JvmStatic
    @JvmOverloads
    fun open(context: Context, orderExtra: OrderExtraModel, clearTop: Boolean = true) {
        context.startActivity(createIntent(context, orderExtra, clearTop))
    }

    /**
     * The intent open starts, for a caller that starts it later (a notification).
     */
    @JvmStatic
    fun createIntent(context: Context, orderExtra: OrderExtraModel, clearTop: Boolean): Intent {
        val intent = Intent(context, ETicketOrderDetailsActivity::class.java)
        intent.putExtra("orderExtraModel", orderExtra)
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        return intent
    }
}
