/*
 * Holds a nullable TicketCouponCodeModel list plus non-null msg and code strings.
 */
package com.talrarix.elder.common.model.ticketbook

class CouponCodeGetRespModel(
        var PcCodeList: List<TicketCouponCodeModel>?,
        var msg: String,
        var code: String
)
