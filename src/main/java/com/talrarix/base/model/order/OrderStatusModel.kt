/*
 * Carries an order's display status. The secondary constructor sets the raw order type and status
 * codes. The name, description, color, icon and boolean flags are plain properties that nothing
 * here derives from those codes, so callers must set them.
 */
package com.talrarix.base.model.order

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

open class OrderStatusModel() {
    var statusName: String? = null
    var statusDesc: String = ""
    var orderType: Int = 0
    var registerStatus: String? = null
    var otherStatus: String? = null
    var isWaitingTicket: Boolean = false // 待出票
    var isSuccess: Boolean = false // 成功
    var isCanceled: Boolean = false // 已取消
    var isHasUsed: Boolean = false // 已使用
    var isReturned: Boolean = false // 已退票
    var isToPay: Boolean = false // 待支付
    /**
     * Holds a packed color int, not a resource id, as the ColorInt annotation marks.
     */
    @ColorInt
    var statusColor: Int = 0
    var statusIcon: Drawable? = null

    /**
     * Delegates to the empty constructor first, so every other property keeps its default.
     */
    constructor(orderType: Int, registerStatus: String?, otherStatus: String?) : this() {
        this.orderType = orderType
        this.registerStatus = registerStatus
        this.otherStatus = otherStatus
    }
}
