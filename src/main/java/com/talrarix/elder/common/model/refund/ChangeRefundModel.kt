/*
 * Immutable value object; every field is nullable, so readers must handle missing values.
 */
package com.talrarix.elder.common.model.refund

import java.io.Serializable

/**
 * Serializing travelList requires each TravelModel element to be Serializable too.
 */
data class ChangeRefundModel(
    val acceptDate: String?,
    val adtCount: Int?,
    val chdCount: Int?,
    val ifPnrPay: String?,
    val infCount: Int?,
    val internationalFlag: String?,
    val printTicketFlag: String?,
    val registerType: String?,
    val roundTrip: String?,
    val subType: String?,
    val travelList: List<TravelModel>?,
    val usedescBack: String?,
    val usedescGo: String?,
):Serializable
