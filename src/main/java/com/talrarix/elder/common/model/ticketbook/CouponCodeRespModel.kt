/*
 * Response wrapping one coupon code model with the server's message and code.
 */
package com.talrarix.elder.common.model.ticketbook

class CouponCodeRespModel(
    var resbean: TicketCouponCodeModel,
    var msg: String,
    var code: String,
) {
}
