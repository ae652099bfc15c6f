/*
 * Holds one flight segment of an order list as nullable raw fields and turns them into display
 * strings. Date and airport getters join two fields with a space and use empty text for nulls,
 * while getFlightInfo assembles a styled line through the SpannedTextFactory builder, appending
 * parts only when their fields qualify.
 */
package com.talrarix.elder.common.model.order

import app.reference.ReferenceDataFacade
import app.util.SpannedTextFactory
import app.util.dpToPxInt as dpToPx
import app.util.getCompanyIconResId
import app.util.getString2
import com.talrarix.elder.R

data class OrderListTicketModel(
    val ARRIVAL_AIRPORT: String?,
    val ARRIVAL_DATE: String?,
    val ARRIVAL_TIME: String?,
    val CABINNAME: String?,
    val CARRIER_CODE: String?,
    val DEPARTURE_AIRPORT: String?,
    val DEPARTURE_DATE: String?,
    val DEPARTURE_TIME: String?,
    val DST_TERMINAL: String?,
    val FLIGHT_NO: String?,
    val IFSHARE: String?,
    val ORG_TERMINAL: String?,
    val REAL_AIRLINECODE: String?,
    val REAL_FLIGHTNUMER: String?,
    val SEAT_CLASS: String?,
    val TRAVEL_ORDER: String?,
    val serviceOrderList: List<Any>?,
){
    /**
     * Never null: with both fields null the result is a lone space, and a missing time leaves a
     * trailing space.
     */
    fun getDepartureDate(): String {
        return (DEPARTURE_DATE ?: "") + " " + (DEPARTURE_TIME ?: "")
    }

    fun getArrivalDate(): String {
        return (ARRIVAL_DATE ?: "") + " " + (ARRIVAL_TIME ?: "")
    }

    /**
     * Airport name comes from ReferenceDataFacade; a null terminal still leaves the joining space
     * after the name.
     */
    fun getDepartureAirport(): String {
        return ReferenceDataFacade.getAirPortName2(DEPARTURE_AIRPORT) + " " + (ORG_TERMINAL ?: "")
    }

    fun getArrivalAirport(): String {
        return ReferenceDataFacade.getAirPortName2(ARRIVAL_AIRPORT) + " " + (DST_TERMINAL ?: "")
    }

    // Carrier logo, flight number, then optional code-share tag and cabin name separated by " | "
    fun getFlightInfo(): CharSequence {
        val builder = SpannedTextFactory.create("image")
            .setDrawableRes(
                getCompanyIconResId(CARRIER_CODE),
                true,
                dpToPx(18).toInt()
            )
            .setText(" ")
            .setText((CARRIER_CODE ?: "") + (FLIGHT_NO ?: ""))
        // Only the exact string "1" adds the code-share tag; any other value, including null,
        // omits it.
        if (IFSHARE == "1") {
            builder
                .setText(" | ")
                .setText(getString2(R.string.code_sharing))
        }
        if (CABINNAME.isNullOrEmpty().not()) {
            builder
                .setText(" | ")
                .setText(CABINNAME ?: "")
        }
        return builder.build()
    }
}
