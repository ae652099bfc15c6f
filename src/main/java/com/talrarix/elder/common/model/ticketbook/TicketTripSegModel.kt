/*
 * Carries one flight segment of a trip. The fields cover airports, dates, flight number,
 * terminals, cabin and booking classes, sequence and go/back direction, and an optional baggage
 * model. Every field is a nullable string that starts empty, except the baggage model, which
 * starts null. The class implements both Serializable and Parcelable. One derived flag decides
 * whether baggage details are worth showing.
 */
package com.talrarix.elder.common.model.ticketbook

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class TicketTripSegModel : Serializable, Parcelable {
    /**
     * cabinClass :
     * totalFlightDuration :
     * goOrBack :
     * zj_flag :
     * departureDate :
     * tourCode :
     * flightBagge :
     * freeBaggageAllow :
     * originCode : PEK
     * numberOfStops :
     * operatingAirline :
     * flightNumber : CA1281
     * flightNoType :
     * cabinIdName :
     * flightTerminal : 3
     * flightHTerminal :
     * bookingClass :
     * destinationCode : SHA
     * id :
     * tripId :
     * classDesc :
     * bookingClassName :
     * sequence :
     * freeBaggageAllowUrl :
     * equipmentCode :
     * childBookingClass :
     * arrivalDate :
     * marketingAirline :
     * odNumber : 01
     * odCouponNumber : 1
     */
    var cabinClass: String? = ""
    var totalFlightDuration: String? = ""
    var goOrBack: String? = "" // 标识 GO: 去程      BACK：返程
    var zj_flag: String? = ""
    var departureDate: String? = ""
    var tourCode: String? = ""
    var flightBagge: String? = ""
    var freeBaggageAllow: String? = ""
    var originCode: String? = ""
    var numberOfStops: String? = ""
    var operatingAirline: String? = ""

    //航班号
    var flightNumber: String? = ""
    var flightNoType: String? = ""
    var cabinIdName: String? = ""

    //航站楼3
    var flightTerminal: String? = ""
    var flightHTerminal: String? = ""
    var bookingClass: String? = ""
    var destinationCode: String? = ""
    var id: String? = ""
    var tripId: String? = ""
    var classDesc: String? = ""
    var bookingClassName: String? = ""
    var sequence: String? = ""
    /**
     * Despite its name, this holds a baggage model object, not a URL string. Null means there is
     * no baggage information.
     */
    var freeBaggageAllowUrl: TicketEBagModel? = null
    var equipmentCode: String? = ""
    var childBookingClass: String? = ""
    var arrivalDate: String? = ""
    var marketingAirline: String? = ""
    var odNumber: String? = ""
    var odCouponNumber: String? = ""//01的时候是经济舱  02商务舱

    /**
     * True only when the baggage model exists and its bagMsg is neither null nor empty. A model
     * with a blank message still gives false.
     */
    val isShowPkgDialog: Boolean
        get() = freeBaggageAllowUrl != null && !freeBaggageAllowUrl!!.bagMsg.isNullOrEmpty()

    /**
     * Zero tells the Parcelable framework that the parcel contains no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketTripSegModel> = object : Parcelable.Creator<TicketTripSegModel> {
            override fun createFromParcel(parcel: Parcel): TicketTripSegModel {
                parcel.readInt()
                return TicketTripSegModel()
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<TicketTripSegModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
