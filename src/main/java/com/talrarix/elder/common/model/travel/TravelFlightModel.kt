/*
 * Holds one flight's travel details as nullable strings and derives two display texts from them;
 * every constructor field defaults to null, so callers may pass any subset.
 */
package com.talrarix.elder.common.model.travel

import app.util.getString2
import com.talrarix.elder.R

/**
 * The arrival gate text is always empty, while the baggage carousel text shows baggage or, when
 * that is null, the not_have string fetched through getString2.
 */
data class TravelFlightModel(val baggage: String? = null, val flightDepLWeather: String? = null, val flightArrCityName: String? = null, val flightDepName: String? = null,
    val flightType: String? = null, val flightDepHWeather: String? = null, val gate: String? = null, val flightTerminal: String? = null,
    val flightArrWeatherDes: String? = null, val flightArr: String? = null, val flightArrPort: String? = null, val flightHTerminal: String? = null,
    val flightDepCityName: String? = null, val aircraftStopOut: String? = null, val flightArrLWeather: String? = null, val ckiGage: String? = null,
    val flightModel: String? = null, val type: String? = null, val ckiCounter: String? = null, val flightArrName: String? = null,
    val flightArrHWeather: String? = null, val flightDepWeatherDes: String? = null, val aircraftStopIN: String? = null, val flightDep: String? = null,
) {

    //登机口
    val arrivalGateText get() = ""

    //行李转盘
    val baggageTurntableText get() = baggage ?: getString2(R.string.not_have)
}
