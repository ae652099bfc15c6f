/*
 * Serializable state for choosing passengers on a ticket booking, with empty or false defaults for
 * every field but the nullable ticket model.
 */
package com.talrarix.elder.common.model.ticketbook

import com.talrarix.elder.common.model.passenger.PassengerEModel
import java.io.Serializable

/**
 * selectPassengerList is a mutable ArrayList while passengerSelecteds is a read-only List; both
 * start empty.
 */
class EOppSelectModel(var ticketEBookModel: TicketEBookModel? = null,
                     var selectPassengerList: ArrayList<PassengerEModel> = arrayListOf(),
                     var passengerSelecteds: List<PassengerEModel> = arrayListOf(),
                     var isSelectOnePc:Boolean=false,
                     var userFlag:String = "",
                   var ifAlieneeInfo:String = "") : Serializable
