/*
 * Finds the airports nearest a coordinate by great-circle distance in kilometres. nearbyAirports
 * drops entries with blank coordinates and stores each remaining distance from distanceKm. It
 * sorts with DistanceComparator, then keeps entries whose code is not yet among the kept ones,
 * changing and returning the same list. Any exception leaves that list empty.
 */
package app.location

import com.talrarix.base.model.common.LocationModel
import java.util.Collections
import kotlin.math.cos
import kotlin.math.sin

object NearbyAirportFinder {

    /**
     * Degrees to radians, e.g. 180 gives π.
     */
    fun toRadians(d: Double): Double = d / 180 * Math.PI

    /**
     * Takes "longitude,latitude" strings and applies the spherical law of cosines with radius
     * 6371.004 km. For example, 0,0 and 0,1 are one degree apart, giving about 111.2 km.
     */
    fun distanceKm(lngLat1: String, lngLat2: String): Double {
        val EARTH_RADIUS = 6371.004
        val arr1 = lngLat1.split(regex = Regex(",")).toTypedArray()
        val lng1 = toRadians(arr1[0].toDouble())
        val lat1 = toRadians(arr1[1].toDouble())
        val arr2 = lngLat2.split(regex = Regex(",")).toTypedArray()
        val lng2 = toRadians(arr2[0].toDouble())
        val lat2 = toRadians(arr2[1].toDouble())
        var c = Math.acos(
                cos(lat1) * cos(lat2) * cos(lng1 - lng2) + sin(lat1) * sin(lat2))
        if (c > Math.PI) c = 2.0 * Math.PI - c
        c *= EARTH_RADIUS
        return c
    }

    fun nearbyAirports(results: MutableList<LocationModel>, latitude: String, longitude: String): MutableList<LocationModel> = run {
        try {
            val empty = mutableListOf<LocationModel>()
            val top = mutableListOf<LocationModel>()
            // filter invalid + compute distances
            for (i in 0 until results.size) {
                val airport = results[i]
                // Stringified so they can be joined into the lng,lat form that distanceKm splits
                // on commas.
                val lon = airport.longitude.toString()
                val lat = airport.latitude.toString()
                if ("" == DistanceComparator.orEmpty(lon) || "" == DistanceComparator.orEmpty(lat) || "" == DistanceComparator.orEmpty(longitude) || "" == DistanceComparator.orEmpty(latitude)) {
                    empty.add(airport)
                    continue
                }
                airport.distance = distanceKm("$lon,$lat", "$longitude,$latitude")
            }
            // Removed before sorting, so every entry that gets ordered has a freshly computed
            // distance.
            results.removeAll(empty)
            // sort by distance
            Collections.sort(results, DistanceComparator())
            // dedupe by code after first item
            for (i in 0 until results.size) {
                val airport = results[i]
                // The nearest entry always seeds the kept list.
                if (i == 0) top.add(airport)
                val sb = StringBuffer()
                if (top.size > 0) {
                    for (j in 0 until top.size) sb.append(",").append(top[j].airportCode)
                    // Checked against the comma-joined codes already kept. A null airportCode
                    // throws here, and the catch then empties the list.
                    if (!sb.toString().contains(airport.airportCode!!)) top.add(airport)
                }
            }
            // The caller's own list is overwritten with the kept entries and returned.
            results.clear(); results.addAll(top)
        } catch (e: Exception) { results.clear() }
        return@run results
    }
}
