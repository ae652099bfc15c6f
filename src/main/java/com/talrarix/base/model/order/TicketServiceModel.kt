/*
 * Describes one service attached to a ticket, with two flags derived by exact string comparison of
 * stored codes.
 */
package com.talrarix.base.model.order

import android.text.TextUtils
import java.io.Serializable

class TicketServiceModel(
    var service_name: String,
    var service_succsess: String
) : Serializable {
    var service_type: String? = null
    var service_price: String? = null
    var service_price_mileage: String? = null
    var service_desc: String? = null
    var service_order: String? = null   //排序

    /**
     * True only when service_succsess is exactly "Y", so "y" reads as false.
     */
    val isServiceBook get() = TextUtils.equals(service_succsess, "Y")


    /**
     * 是否出票成功
     */
    val isTicketBookSuccess get() = TextUtils.equals(service_type, "1")

}
