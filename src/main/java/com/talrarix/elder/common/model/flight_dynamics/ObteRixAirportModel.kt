/*
 * Bundles an airport's images, location, weather and non-null store list, empty by default.
 */
package com.talrarix.elder.common.model.flight_dynamics

data class ObteRixAirportModel(
    var airportMapImg: String? = "",
    var weather: WeatherBean? = null,
    var airportImg : String? = "",
    var location: String? = "",
    var airportStores: List<AirportStoresBean>  = emptyList(),
)
