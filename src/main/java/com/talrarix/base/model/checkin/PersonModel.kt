/*
 * Holds one passenger's check-in record as nullable strings, with two checks that decide whether a
 * seat tip should be shown. Both checks apply the same rule: a "Y" flag, a non-empty asrSeat, and
 * a selected seat that differs from asrSeat.
 */
package com.talrarix.base.model.checkin

import java.io.Serializable

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later; Serializable lets it be written with Java serialization.
 */
data class PersonModel(
  var status: String? = null,
  var certNO: String? = null,
  var cardID: String? = null,
  var psrName: String? = null,
  var hostNum: String? = null,
  var certType: String? = null,
  var ifChd: String? = null,
  var tKTNumber: String? = null,
  var asrSeat: String? = null,
  var flightClass: String? = null,
  var boardingTime: String? = null,
  var cardAirline: String? = null,
  var id: String? = null,
  var tourIndex: String? = null,
  var speicialSvc: String? = null,
  var cardLevel: String? = null,
  var mobileNO: String? = null,
  var seatNO: String? = null,
  var passengerEnName: String? = null,
  var cabinType: String? = null,
  var flightId: String? = null,
  var passengerStatus: String? = null,
  var boardingGateNumber: String? = null,
  var areaCode: String? = null,
  var passengerType: String? = null,
  var b_price: String? = null,
  var extraSeat: String? = null,
  var selectextraSeat: String? = null,
  var mileage: String? = null,
  var  optionV : String? = null,
  var  isExitSeat : String? = null,
  var  birthday : String? = null,

  var seatEmdFlag: String? = null,
  var seatEmdTip: String? = null,
  var seatFreeFlag: String? = null,
  var seatFreeTip: String? = null
) : Serializable {

  /**
   * Example: seatEmdFlag "Y", asrSeat "12A", selectSeat "14C" gives true; a null selectSeat with
   * asrSeat "12A" also gives true.
   */
  fun showSeatEmdTip(selectSeat: String?): Boolean {
    return if (seatEmdFlag == "Y" && !asrSeat.isNullOrEmpty()) {
      when (asrSeat) {
        // the assigned seat is the selected one: no tip
        selectSeat -> {
          false
        }
        else -> {
          true
        }
      }
    } else {
      // Any flag other than exactly "Y", including null or lowercase "y", gives false here.
      false
    }
  }

  /**
   * This uses seatFreeFlag and is independent of showSeatEmdTip, so both can return true for the
   * same seat.
   */
  fun showSeatFreeTip(selectSeat: String?): Boolean {
    return if (seatFreeFlag == "Y" && !asrSeat.isNullOrEmpty()) {
      when (asrSeat) {
        // the assigned seat is the selected one: no tip
        selectSeat -> {
          false
        }
        else -> {
          true
        }
      }
    } else {
      false
    }
  }
}
