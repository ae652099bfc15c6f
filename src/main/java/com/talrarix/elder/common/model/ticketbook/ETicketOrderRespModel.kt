/*
 * Serializable order response with a nullable price-check result and nullable strings.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class ETicketOrderRespModel : Serializable{

    /**
     * Starts null, unlike the string fields, which start empty.
     */
    var CheckPrice: ETOrderCheckPriceModel? = null
    var code: String? = ""
    var msg: String? = ""
    var reason: String? = ""
    var orderId: String? = ""
}
