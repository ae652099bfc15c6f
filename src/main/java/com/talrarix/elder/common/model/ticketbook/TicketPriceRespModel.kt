/*
 * Response wrapper with code and msg strings and an optional CountPrice payload.
 */
package com.talrarix.elder.common.model.ticketbook

class TicketPriceRespModel {
    var code: String? = ""
    var msg: String? = ""
    var CountPrice: TicketPriceEModel? = null
}
