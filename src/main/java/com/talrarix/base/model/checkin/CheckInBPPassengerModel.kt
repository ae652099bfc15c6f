/*
 * Holds one passenger's check-in record, with every property nullable and defaulting to null so an
 * instance can be built from any subset of values. Because it implements Serializable, Java
 * serialization also requires a non-null boardingPass to be serializable.
 */
package com.talrarix.base.model.checkin

import java.io.Serializable

/**
 * The last five properties are var, so unlike the others they can be reassigned after
 * construction; the data-class equals, hashCode and copy still include them.
 */
data class CheckInBPPassengerModel(
        val extraSeat: String? = null,
        val tourClass: String? = null,
        val cardID: String? = null,
        val hostNum: String? = null,
        val passengerType: String? = null,
        val certType: String? = null,
        val mobileNO: String? = null,
        val psrEnName: String? = null,
        val speicialSvc: String? = null,
        val tKTNumber: String? = null,
        val asrSeat: String? = null,
        val code: String? = null,
        val msg: String? = null,
        val cardAirline: String? = null,
        val passengerEnName: String? = null,
        val tourIndex: String? = null,
        val certId: String? = null,
        val boardingPass: CheckInBPModel? = null,
        val cabinType: String? = null,
        val ffLevel: String? = null,
        val cardLevel: String? = null,
        val seatNO: String? = null,
        val pstCkiStatus: String? = null,
        val psrName: String? = null,
        var splitNum: String? = null,
        var seatEmdFlag: String? = null,
        var seatEmdTip: String? = null,
        var seatFreeFlag: String? = null,
        var seatFreeTip: String? = null
) : Serializable
