/*
 * Serializable coupon list with a code and a one-time-view flag, defaulting to empty and false.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class ETicketCouponCodeModel(
    val couponList: List<TicketCouponModel>,
    val pcCode: String = "",
    val isShowOnceView: Boolean = false,
) : Serializable
