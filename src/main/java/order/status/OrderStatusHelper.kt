/*
 * Gives Java and Kotlin callers one static entry point for order display data. Icon and text
 * lookups go to ServiceCodeMapper, status-model building goes to OrderStatusMapper, and the
 * ticketed and pending tests go to StatusCodeChecks. The String variants parse the code first.
 */
package order.status

import android.content.Context
import androidx.annotation.DrawableRes
import app.service.ServiceCodeMapper
import com.talrarix.base.model.order.OrderStatusModel

object OrderStatusHelper {

    @DrawableRes
    @JvmStatic
    fun getServiceIcon(code: Int?) : Int {
        return ServiceCodeMapper.getServiceIcon(code)
    }

    @DrawableRes
    @JvmStatic
    fun getServiceIconFromString(code: String?) : Int {
        // A null or non-integer code becomes null before the lookup, so "12a" is looked up as
        // null.
        return ServiceCodeMapper.getServiceIcon(code?.toIntOrNull())
    }

    /**
     * 返回图标资源，依据 ocd 和 os
     */
    @DrawableRes
    @JvmStatic
    @JvmOverloads
    fun getStatusIcon2(ocd: Int?, os: String? = "") : Int {
        return ServiceCodeMapper.getOrderIcon(ocd, os)
    }

    @JvmStatic
    fun buildOrderStatus(
        context: Context,
        code: Int,
        registerStatus: String,
        subStatus: String? = null,
        desc: String? = null,
        vararg otherParams: String
    ): OrderStatusModel {
        // The spread operator forwards the varargs array, but toStatusModel never reads those
        // values.
        return OrderStatusMapper.toStatusModel(context, code, registerStatus, subStatus, desc, *otherParams)
    }

    /**
     * 返回状态描述
     * @param context 上下文
     * @param code ordercd
     * @param full 显示全文
     */
    @JvmStatic
    @JvmOverloads
    fun getServiceText(context: Context, code: Int?, full: Boolean = false): String {
        return ServiceCodeMapper.getServiceText(context, code, full)
    }

    /**
     * @see getServiceText
     */
    @JvmStatic
    @JvmOverloads
    fun getServiceTextFromString(context: Context, code: String?, full: Boolean = false): String {
        // Same parsing as getServiceIconFromString: text that is not an integer is passed on as
        // null.
        return ServiceCodeMapper.getServiceText(context, code?.toIntOrNull(), full)
    }

    /**
     * order_status: 代表已出票
     */
    @JvmStatic
    fun isTicketed(code: Int?): Boolean {
        return StatusCodeChecks.isTicketedCode(code)
    }

    @JvmStatic
    fun isPending(code: Int?): Boolean {
        return StatusCodeChecks.isPendingCode(code)
    }
}
