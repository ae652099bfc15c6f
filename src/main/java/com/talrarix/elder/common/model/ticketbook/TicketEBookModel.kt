/*
 * Holds the state of a flight booking in progress: the two airports, the outbound date and an
 * optional return date, plus the flights, cabins and passengers chosen so far. Trip type follows
 * from the dates: an empty or null backDate means one-way. The leg being booked follows from how
 * many flights and cabins have been collected.
 */
package com.talrarix.elder.common.model.ticketbook

import android.content.Context
import app.reference.ReferenceDataFacade
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel
import java.io.Serializable

data class TicketEBookModel constructor(
    var depAirport: AirPortModel,
    var arrAirport: AirPortModel,
    var startDate: String = "",
    var backDate: String? = "",
) : Serializable {
    fun getBarTitle(context: Context): String {
        // Uses the last collected flight and shows the first segment's departure city and the last
        // segment's arrival city; it returns an empty string when no flight or segment exists.
        if (flightInfoModels.size >= 1) {
            val flightSegments =
                flightInfoModels[flightInfoModels.size - 1].flightSegmentList!!
            if (flightSegments.isNotEmpty()) {
                val dep = ReferenceDataFacade.getCityNameByPar(flightSegments[0].flightDep)
                val arr = ReferenceDataFacade.getCityNameByPar(flightSegments[flightSegments.size - 1].flightArr)
                return if (isSingle) {
                    "$dep - $arr"
                } else if (isGoTravel) {
                    context.getString(R.string.go_ticket) + ": $dep - $arr"
                } else {
                    context.getString(R.string.back_ticket) + ": $dep - $arr"
                }
            }
        }
        return ""
    }


    val flightInfoModels: ArrayList<TFlightEModel> = arrayListOf()
    val cabinModels: ArrayList<TicketECabinModel> = arrayListOf()

    var nextCanbinMap: TicketECabinModel? = null
    var onesearchId: String = ""

    var pcName: String = ""
    var goSearchId: String = ""
    var backSearchId: String = ""

    // 第一段飞行
    var goIndex: String = ""

    var transportGo: String = ""
    var transportBack: String = ""

    // 回程的指数
    var backIndex: String = ""

    /**
     * 最大同行人数
     */
    var maxTralvePassengerNumber: Int = 4
    var isAustralia: Boolean = false

    fun getDateList(): MutableList<String> {
        val array = arrayListOf<String>()
        array.add(startDate)
        if (!backDate.isNullOrEmpty()) {
            array.add(backDate!!)
        }
        return array
    }

    val isSingle: Boolean
        get() = backDate.isNullOrEmpty()

    /**
     * True while at most one flight and no cabin are collected. For example, 1 flight and 0 cabins
     * gives true; a second flight or any cabin gives false.
     */
    val isGoTravel: Boolean
        get() = flightInfoModels.size <= 1 && cabinModels.isEmpty()

    val isGoBack: Boolean
        get() = !isSingle

    fun isTicketBookType(): Boolean {
        return flightInfoModels.isNotEmpty()
    }


    var selectedOppList: ArrayList<PassengerEModel> = ArrayList()


    fun isOver(): Boolean {
        // Each cityType is parsed as an Int, and null or empty counts as 0. For example, "0" plus
        // "1" gives 1, which is true; a non-numeric value throws NumberFormatException.
        return (if (depAirport.cityType.isNullOrEmpty()) "0" else depAirport.cityType!!).toInt() + (if (arrAirport.cityType.isNullOrEmpty()) "0" else arrAirport.cityType!!).toInt() >= 1
    }

    fun isUsa(): Boolean {

        // A one-way trip checks only the arrival airport; a round trip matches if either airport
        // is in the US.
        return if (isSingle) {
            "US" == arrAirport.nationalityId
        } else {
            "US" == arrAirport.nationalityId || "US" == depAirport.nationalityId
        }
    }

    /**
     * These query helpers return fixed strings ("1", "0", "0" and empty) whatever the model's
     * state.
     */
    fun qryAdtNumber(): String {
        return "1"
    }

    fun qryInfNumber(): String {
        return "0"
    }

    fun qryCnnNumber(): String {
        return "0"
    }

    fun qryPmwd(): String {
        return ""
    }
}
