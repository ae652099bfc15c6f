/*
 * Weather data holder: wind, an index, a description, and high and low temperatures.
 */
package com.talrarix.elder.common.model.flight_dynamics

data class WeatherBean(
    var wind: String? = "",
    var index: String? = "",
    var description: String? = "",
    var h_Temperature: String? = "",
    var l_Temperature: String? = ""
)
