/*
 * Turns an order code and a register status into an OrderStatusModel for display. toStatusModel
 * picks a builder: pending codes use the booking builder, code 97 uses the refund builder, and any
 * other code gets a bare model. Each builder starts from a model with an empty third argument and
 * fills the name and icon by the status string. The booking builder also sets the description,
 * color and flags. An unmatched status leaves the model as it was constructed.
 */
package order.status

import android.content.Context
import app.util.getColor
import app.util.getDrawable
import app.util.getFormattedString
import app.util.getString2
import com.talrarix.base.R
import com.talrarix.base.model.order.OrderStatusModel

object OrderStatusMapper {

    /**
     * Builds the display status for an order code and its register status; [otherParams] is not used.
     */
    fun toStatusModel(
        context: Context,
        code: Int,
        registerStatus: String,
        subStatus: String?,
        desc: String?,
        vararg otherParams: String
    ): OrderStatusModel {
        // For example, code 2 with status "1" gives the to-be-paid model, and code 97 with status
        // "3" gives refund approved. Code 6 gets a model with no name or icon set here.
        return when {
            // Pending codes are the eight listed in StatusCodeChecks, and 97 is not among them, so
            // swapping these two branches would not change any result.
            OrderStatusHelper.isPending(code) -> {
                buildBookingStatus(context, code, registerStatus, subStatus, desc)
            }
            code == 97 -> buildRefundStatus(context, code, registerStatus, subStatus, desc)
            else -> {
                // This path passes subStatus as the third constructor argument, while both
                // builders pass an empty string there.
                OrderStatusModel(code, registerStatus, subStatus)
            }
        }
    }

    /**
     * code=97
     */
    private fun buildRefundStatus(
        context: Context,
        code: Int,
        status: String,
        subStatus: String?,
        desc: String?
    ) : OrderStatusModel {
        val model = OrderStatusModel(code, status, "")
        // Only statuses "1" to "6" set a name and icon. This builder never sets statusDesc or
        // statusColor, and any other status returns the model as constructed.
        when (status) {
            "1" -> {    //审核中
                model.statusIcon = context.getDrawable(R.drawable.ic_order_waiting)
                model.statusName = context.getString2(R.string.refund_being_review)
            }
            "2" -> {    //审核未通过
                model.statusIcon = context.getDrawable(R.drawable.ic_order_to_be_paid)
                model.statusName = context.getString2(R.string.refund_not_approved)
            }
            "3" -> {    //审核通过
                model.statusIcon = context.getDrawable(R.drawable.ic_order_completed)
                model.statusName = context.getString2(R.string.refund_approved)
            }
            "4" -> {    //退款中
                model.statusIcon = context.getDrawable(R.drawable.ic_order_completed)
                model.statusName = context.getString2(R.string.refound_being_proecssed)
            }
            "5" -> {    //退款失败
                model.statusIcon = context.getDrawable(R.drawable.ic_order_to_be_paid)
                model.statusName = context.getString2(R.string.refund_failed)
            }
            "6" -> {
                model.statusIcon = context.getDrawable(R.drawable.ic_order_completed)
                model.statusName = context.getString2(R.string.request_refund_ticket)
            }
        }
        return model
    }

    /**
     * code in (0, 1, 2, 27, 26, 13, 11, 10)
     */
    private fun buildBookingStatus(
        context: Context,
        code: Int,
        status: String,
        subStatus: String?,
        desc: String?
    ) : OrderStatusModel {
        val model = OrderStatusModel(code, status, "")
        // The handled statuses are "0" to "5", "12" and "13"; any other value, such as "6", leaves
        // the model as constructed.
        when (status) {
            "0" -> {    //线下
                model.statusName = context.getString2(R.string.offline)
                // Offline is the only branch here that clears the icon instead of setting one.
                model.statusIcon = null
                model.statusDesc = ""
                model.statusColor = context.getColor(R.color.text_1cc876)
            }
            "1" -> {    //待支付
                model.statusName = context.getString2(R.string.to_be_paid)
                model.statusIcon = context.getDrawable(R.drawable.ic_order_to_be_paid)
                // A null desc is formatted as an empty string, so the format call never receives
                // null.
                model.statusDesc = context.getFormattedString(R.string.order_to_be_paid_desc, desc?:"")
                model.statusColor = context.getColor(R.color.text_df3736)
                // This builder sets at most one of isToPay, isWaitingTicket, isSuccess and
                // isReturned, each only in its own branch.
                model.isToPay = true
            }
            "2", "13" -> {    //等待出票
                // Sub-status "21" changes only status "13" to the alternate text and leaves
                // isWaitingTicket unset. Status "2" with sub-status "21" still shows waiting for
                // ticket.
                if (status == "13" && subStatus == "21") {
                    model.statusName = context.getString2(R.string.alternate)
                } else {
                    model.statusName = context.getString2(R.string.waiting_ticket)
                    model.isWaitingTicket = true
                }
                model.statusIcon = context.getDrawable(R.drawable.ic_order_waiting)
                model.statusDesc = ""
                model.statusColor = context.getColor(R.color.text_ff9b00)
            }
            "3" -> {    //已完成
                model.statusName = context.getString2(R.string.completed)
                model.statusIcon = context.getDrawable(R.drawable.ic_order_completed)
                model.statusDesc = ""
                model.statusColor = context.getColor(R.color.text_1cc876)
                model.isSuccess = true
            }
            "4" -> {    //已退款
                // Sub-status "21" swaps in the alternate-failed text, but isReturned is set below
                // either way.
                if (subStatus == "21") {
                    model.statusName = context.getString2(R.string.alternate_failed)
                } else {
                    model.statusName = context.getString2(R.string.have_a_refund)
                }

                model.statusIcon = context.getDrawable(R.drawable.ic_order_completed)
                model.statusColor = context.getColor(R.color.text_1cc876)
                model.statusDesc = ""
                model.isReturned = true
            }
            "5" -> {    //已取消
                model.statusName = context.getString2(R.string.cancelled)
                model.statusIcon = context.getDrawable(R.drawable.ic_order_cancelled)
                model.statusDesc = ""
                model.statusColor = context.getColor(R.color.text_ceced0)
            }
            "12" -> {    // 处理中
                model.statusName = context.getString2(R.string.processing_1)
                // Processing uses the cancelled icon with the same orange color as waiting for
                // ticket.
                model.statusIcon = context.getDrawable(R.drawable.ic_order_cancelled)
                model.statusDesc = ""
                model.statusColor = context.getColor(R.color.text_ff9b00)
            }
        }
        return model
    }

}
