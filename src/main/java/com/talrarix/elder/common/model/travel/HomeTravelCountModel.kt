/*
 * Holds a traveller's trip statistics as optional strings, each null unless given. A single helper
 * turns the stored minutes into whole hours for display.
 */
package com.talrarix.elder.common.model.travel

/**
 * Description: 旅程信息
 */

data class HomeTravelCountModel(
    val MileageNo: String? = null,
    val chinaLand: String? = null,
    val cityFlag: String? = null,
    val citys: String? = null,
    val closeTime: String? = null,
    val continentFlag: String? = null,
    val continents: String? = null,
    val equator: String? = null,
    val exceedUser: String? = null,
    val internalTrips: String? = null, //国家旅程数量
    val internationalTrips: String? = null, //国际旅程
    val longestDate: String? = null,
    val longestDst: String? = null,
    val longestKilometre: String? = null,
    val longestOrg: String? = null,
    val minutes: String? = null,
    val mostCtiy: String? = null,
    val mostTimes: String? = null,
    val nationalCodes: String? = null,
    val nationalFlag: String? = null,
    val nationals: String? = null, //去过的国家数量
    val nile: String? = null,
    val oceans: String? = null,
    val provinceCodes: String? = null,
    val provinceFlag: String? = null,
    val provinces: String? = null, //去过的行政区域
    val times: String? = null,
) {
    fun getDurationShow(): String {
        // Stays "0" when minutes is null or not a whole number.
        var hour = "0"
        try {
            // Integer division drops the remainder, so "135" gives "2". A null value or text like
            // "1.5" throws here. The exception is caught and ignored, so the default is kept.
            hour = (minutes!!.toInt() / 60).toString()
        } catch (e: Exception) {
        }
        return hour
    }
}
