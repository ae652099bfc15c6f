/*
 * Response carrying optional lists of ticket coupons and benefit cards, both null until set.
 */
package com.talrarix.elder.common.model.ticketbook

class ECouponRespModel {
    var resbean: List<TicketCouponModel>? = null
    var welneDorList: List<BenefitCardModel>? = null
}
