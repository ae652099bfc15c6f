/*
 * Holds one flight segment's airports, dates, times, terminals, flight, seat, baggage and
 * insurance fields as nullable strings plus one nullable flag, and implements Serializable so
 * whole instances can pass through Java serialization.
 */
package com.talrarix.elder.common.model.refund

import java.io.Serializable

/**
 * No property has a default, so callers must pass all thirty-one values, even the null ones; the
 * generated equals compares every one of them.
 */
data class TravelModel(
    val airMacauLabel: String?,
    val arrivalAirport: String?,
    val arrivalDate: String?,
    val arrivalTime: String?,
    val bagMsg: String?,
    val bagTrilateral: String?,
    val bagUrl: String?,
    val departureAirport: String?,
    val departureDate: String?,
    val departureTime: String?,
    val dstTerminal: String?,
    val ffName: String?,
    val flightCom: String?,
    val flightNumber: String?,
    val ifShare: Boolean?,
    val insuranceNumber: String?,
    val insuranceStatus: String?,
    val modelImage: String?,
    val modelImageName: String?,
    val modelImageUrl: String?,
    val netFlag: String?,
    val oldSeatClass: String?,
    val orgTerminal: String?,
    val realflightcom: String?,
    val realflightnum: String?,
    val seatlevel: String?,
    val stopStation: String?,
    val stopTime: String?,
    val travelNumber: String?,
    val travelOrder: String?,
    val goOrBack: String?
) : Serializable
