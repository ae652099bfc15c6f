package com.talrarix.base.model.order

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
class TicketDetailsModel : Serializable {
    private var departureAirport : String? = null //出发机场
    private var arrivalAirport : String? = null //到达机场
    private var ffName : String? = null

    /**
     * Nested rather than inner, so serializing a TicketModel does not drag in an outer instance.
     * Every list element must itself be Serializable at runtime, or writeObject throws
     * NotSerializableException. Equality covers all constructor fields, lists included. Only
     * ifShare, flightChangeFlag and obteRixFlag are non-null; Kotlin rejects a null
     * argument for the two flags at construction.
     */
    data class TicketModel constructor(val baggage: String?,
                                       val orgTerminal: String?,
                                       val planeCompany: String?,
                                       val planeCompanyName: String?,
                                       val ifShare: Boolean,
                                       val departureDate: String?,
                                       val travelNumber: String?,
                                       val arrivalCity: String?,
                                       val arrivalDate: String?,
                                       val isMeal: String?,
                                       val mealDes: String?,
                                       val arrivalAirport: String?,
                                       val travelOrder: String?,
                                       val ticketImageCouponNumber: String?,
                                       val flightNumber: String?,
                                       val fltTime: String?,
                                       val seatlevel: String?,
                                       val departureTime: String?,
                                       val dstTerminal: String?,
                                       val arrivalTime: String?,
                                       val flightCom: String?,
                                       val realflightcom: String?,
                                       val expressFlight: String?,
                                       val planeStyle: String?,
                                       val departureAirport: String?,
                                       val realflightnum: String?,
                                       val seatleveldescription: String?,
                                       val seatleveldescriptionPayPage: String?,
                                       val planeSize: String?,
                                       val planeSizeName: String?,
                                       val departureCity: String?,
                                       val goOrBack: String?,
                                       val connectingCity: String?,
                                       val connectingTime: String?,
                                       val modelImage: String?,
                                       val ffName: String?,
                                       val travelerlist: List<PassengerModel>?,
                                       val netFlag: String?,
                                       val netDes: String?,
                                       val airMacauLabel: String?,
                                       val stopStationList: List<StopStationModel>?,
                                       val bagUrl: String?,
                                       val bagMsg: String?,
                                       val bagTrilateral: String?,
                                       val serviceOrderList: List<OrderListTravelServiceModel>?,
                                       val flightChangeFlag: String,
                                       val obteRixFlag: String) : Serializable
}
