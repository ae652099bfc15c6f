/*
 * Holds one flight segment's booking details as nullable strings that default to empty, plus an
 * optional stop list, and derives a Wi-Fi icon resource from the network flag. It implements
 * java.io.Serializable, so serializing an instance succeeds only if the stop list's elements are
 * serializable too.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.base.model.ticket_book.TicketStopModel
import com.talrarix.elder.R
import java.io.Serializable

/**
 * As a data class, equals, hashCode, copy and toString cover only these constructor properties,
 * not the derived icon below.
 */
data class TicketFlightSegEModel(
        var hasWifi: String? = "",
        var netFlag: String? = "",
        var isDirect: String? = "",
        var modelImageUrl: String? = "",
        var flightModelType: String? = "",
        var airBuild: String? = "",
        var freeBaggageAllow: String? = "",
        var foodType: String? = "",
        var planeCompanyName_code: String? = "",
        var flightModelType_code: String? = "",
        var foodType_code: String? = "",
        var searchId: String? = "",
        var operatingAirline: String? = "",
        var flightArr: String? = "",
        var flightNo: String? = "",
        var planeCompanyName: String? = "",
        var flightModel: String? = "",
        var flightDeptimePlan: String? = "",
        var hasFood: String? = "",
        var modelFlag: String? = "",
        var fuel: String? = "",
        var sequenceID: String? = "",
        var directDesc: String? = "",
        var flightStopTime: String? = "",
        var flightArrdatePlan: String? = "",
        var stopStationName: String? = "",
        var flightArrtimePlan: String? = "",
        var flightCompany: String? = "",
        var nation: String? = "",
        var airMacauLabel: String? = "",
        var backNation: String? = "",
        var modelImageName: String? = "",
        var flightTerminal: String? = "",
        var flagCode: String? = "",
        var ratio: String? = "",
        var hasFun: String? = "",
        var sequence: String? = "",
        var flightDepdatePlan: String? = "",
        var flightHTerminal: String? = "",
        var isShared: String? = "",
        var flightDep: String? = "",
        var totalTime: String? = "",
        var realFlightNo: String? = "",
        var classDesc: String? = "",
        var ffcabinId: String? = "",
        var cabinIdName: String = "",   //舱位等级
        var isShowInstruction: Boolean = true,
        var tripPositionFlag: String? = "",
        var stopStationList: List<TicketStopModel>? = null
) : Serializable {
    // Recomputed on every read and not stored, so it follows later changes to netFlag.
    val wifiDrawableId: Int
        get() {
            // -1 means no icon, so callers must check for it before using the value as a drawable
            // id.
            var drawableId = -1
            // A local copy of the mutable property means both comparisons test one value.
            val netFlag = netFlag

            // Putting the constant first makes a null flag compare false, so null gives -1. The
            // match is case-sensitive: "I" gives the blue Wi-Fi icon, while "i" or "" give -1.
            if ("I" == netFlag) {
                drawableId = R.drawable.icon_blue_wifi
            } else if ("W" == netFlag) {
                drawableId = R.drawable.air_transport_blue_wifi
            }

            return drawableId
        }
}
