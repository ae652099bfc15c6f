/*
 * Serializable benefit card list plus a flag for a one-time view.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class ETicketBenefitModel(
    val couponList: List<BenefitCardModel>,//权益列表
    val isShowOnceView: Boolean,
) : Serializable
