/*
 * Flight details passed to a web page as JSON under the outbreakNotice action. serviceType takes
 * one of the two constants below.
 */
package com.talrarix.base.model.common

import app.common.JsonUtils

class WebOutbreakNoticeParams constructor(
    /**出发三字码*/
    var departureAirport: String? = "",
    /**到达三字码*/
    var arriveAirport: String? = "",
    /**航班号*/
    var flightNumber: String? = "",
    /**出发日期*/
    var departureDate: String? = "",
    /**出发时_分_秒*/
    var departureTime: String? = "",
    /**到达日期*/
    var arriveDate: String? = "",
    /**到达 时_分_秒*/
    var arriveTime: String? = "",
    /**ServiceType   94:航班动态  -105行程单（详情）*/
    var serviceType: String? = ""
) : WebAppParams {

    override fun getParams(): String {
        // Serializes this whole object with JsonUtils to form the params string.
        return JsonUtils.toJson(this)
    }

    override fun getAction(): String {
        return "outbreakNotice"
    }

    companion object {
        /*
         ServiceType:
            -1.航班动态：94;
            -2.行程单（详情）：-105
         */
        const val FLIGHT_DYNAMIC = "94"
        const val TRAVEL_DETAILS = "-105"
    }
}
