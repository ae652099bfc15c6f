/*
 * Holds a set of nullable string values and three lists of other models, all defaulting to null so
 * an instance can be built empty and filled later, and implements Serializable so it can be passed
 * whole.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing succeeds only if each list's runtime elements are serializable too;
 * TicketLowCalendarModel is.
 */
data class TicketEModel(
    var mileageType: String? = null,
    var isReminder: String? = null,
    var transport: String? = null,
    var pre: String? = null,
    var next: String? = null,
    var rTlowPrice: String? = null,
    var realityFlight: String? = null,
    var today: String? = null,
    var transporttime: String? = null,
    var todayMileage: String? = null,
    var transporMsg: String? = null,
    var isLowPriceReminder: String? = null,
    var ticketNoOfNine: String? = null,
    var taxesFeesList: List<TicketTaxsFeeEModel>? = null,
    var flightInfomationList: ArrayList<TFlightEModel>? = null,
    var lowPriceList: List<TicketLowCalendarModel>? = null,
    var flightDesc: String? = null
):Serializable
