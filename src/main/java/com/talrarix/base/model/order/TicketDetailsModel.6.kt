package com.talrarix.base.model.order

import app.reference.ReferenceDataFacade
import java.io.Serializable

class TicketDetailsModel : Serializable {
    /**
     * Nested classes do not inherit Serializable from the outer class, so each one declares it
     * itself.
     */
    data class TrainModel  constructor(
        val TOTALPRICE: String? = null,
        val RUNMINUTE: String? = null,
        val MILEAGE: String? = null,
        val CARRIER_CODE: String? = null,
        val FLIGHT_NO: String? = null,
        val MAIN_ORDERNO: String? = null,
        val DEPARTURE_DATE: String? = null,
        val TRAVEL_ORDER: String? = null,
        val REGISTER_NUMBER: String? = null,
        val ARRIVAL_DATE: String? = null,
        val ARRIVAL_TIME: String? = null,
        val TRAVEL_FEE: Double? = null,
        val ARRIVAL_AIRPORT: String? = null,
        val INSURANCE_FEE: String? = null,
        val DEPARTURE_TIME: String? = null,
        val SEAT_CLASS: String? = null,
        val DEPARTURE_AIRPORT: String? = null,
        val REGISTER_TYPE: String? = null,
        val REGISTER_STATUS: String? = null

    ) : Serializable {
        /**
         * Computed on every read, with no backing field, so the name is not serialized and not
         * part of equals, hashCode, toString or copy. Each read calls ReferenceDataFacade again.
         */
        val ARRIVAL_AIRPORT_NAME: String?
            get(){
                return  ReferenceDataFacade.getAirportName(ARRIVAL_AIRPORT, true)
            }
        val DEPARTURE_AIRPORT_NAME: String?
            get(){
                return  ReferenceDataFacade.getAirportName(DEPARTURE_AIRPORT, true)
            }
    }
    data class FeeModel constructor(
        val personId: String? = null,
        val currency: String? = null,
        val travelNumber: String? = null,
        val passengerType: String? = null,
        val spendType: String? = null,
        val spendFee: Double? = 0.0,
        val mileages: Int? = 0,
        val count: Int? = null
    ) : Serializable
    /**
     * 乘客
     */
    class PassengerModel : Serializable {
        var isFold = false
        var ticketNumberModels: List<TicketNumberModel>? = null
        /**
         * These vals have no constructor parameter, so Kotlin code cannot assign them. Only
         * isFold, ticketNumberModels and the two changeerr fields are settable.
         */
        val lastName: String? = null
        val classOfService: String? = null
        val identifyId: String? = null
        val changeType: String? = null
        val isInsurance: String? = null
        val personId: String? = null
        val agy: String? = null
        val agencyDataIATA: String? = null
        val isOpen: String? = null
        val travelOrder: String? = null
        val revalidationNumber: String? = null
        val specialState: String? = null
        val personPhone: String? = null
        val firstName: String? = null
        val exchange: Boolean = false
        val issueDate: String? = null
        val printTicketDate: String? = null
        val travelStatus: Int? = null
        val identifyNo: String? = null
        val oldregisnum: String? = null
        val travelTicketNumber: String? = null
        val ticketSeat: String? = null
        val travelBounder: String? = null
        val oldticketnum: String? = null
        val travelType: String? = null
        val pnr: String? = null
        val ticketNumber: String? = null
        val couponStatus: String? = null
        val disabledofficerCredential: String? = null
        val disabledofficerCredentialNo: String? = null
        val exstFlag: String? = null
        val ifEcPay: String? = null
        val ffCardNo: String? = null
        var changeerrcode: String? = null
        var changeerrcodemsg: String? = null
    }
}
