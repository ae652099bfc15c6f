/*
 * Holds one flight segment of a check-in trip list and turns its raw fields into display text. It
 * can be written to and read from an Android Parcel, and a single optional nested model in connMap
 * is carried with it. The get…Text and visibility helpers look up airport and city names through
 * ReferenceDataFacade and localized strings through the resource helpers. The read order in
 * CREATOR and the write order in writeToParcel must stay identical. The selection flag lives
 * outside the constructor, so it never travels with the parcel.
 */
package com.talrarix.elder.common.model.checkin

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.booking.DateFormatter
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.dpToPxInt
import app.util.SpannedTextFactory
import app.util.getCompanyIconResId
import app.util.getFormattedString
import app.util.getString2
import com.talrarix.elder.R

/**
 * createFromParcel passes all constructor parameters by position, so reordering or inserting a
 * String parameter here still compiles but silently shifts values unless the call in CREATOR is
 * changed to match.
 */
data class CheckInTravelListModel(
    val arriveDate: String? = null,
    val carrCompanyCode: String? = null,
    val carryFlightNo: String? = null,
    val certNO: String? = null,
    val companyCode: String? = null,
    val connMap: CheckInTravelListModel? = null,
    val connTwoarr: String? = null,
    val connectFlag: String? = null,
    val connectOutput: String? = null /*Y*/,
    val connectInput: String? = null,
    val extraType: String? = null,
    val flightModel: String? = null,
    val flightNumber: String? = null,
    val fromCity: String? = null,
    val fromTerminal: String? = null,
    val ifOpen: String? = null,
    val ifSelf: String? = null,
    val isInter: String? = null,
    val modelType: String? = null,
    val netFlag: String? = null,
    val passengerName: String? = null,
    var status: String? = null,
    val tKTNumber: String? = null,
    val toCity: String? = null,
    val toCityStatus: String? = null,
    val toTerminal: String? = null,
    val tourClass: String? = null,
    val tourDate: String? = null,
    val tourFromTime: String? = null,
    val tourIndex: String? = null,
    val tourToTime: String? = null,
    val transferT: String? = null,
    val ediFlag: String? = null,
    val ediCarrFligheNo: String? = null,
    val oldVersionBroadcastMsg: String? = null,
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode, toString and copy. writeToParcel does not write it either, so an instance rebuilt
     * from a parcel starts unselected.
     */
    private var selectedTravel = false

    companion object CREATOR : Parcelable.Creator<CheckInTravelListModel> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, because a Parcel has no
         * field names and is consumed strictly in sequence.
         */
        override fun createFromParcel(parcel: Parcel): CheckInTravelListModel {
            val arriveDate = parcel.readString()
            val carrCompanyCode = parcel.readString()
            val carryFlightNo = parcel.readString()
            val certNO = parcel.readString()
            val companyCode = parcel.readString()
            // A 0 flag means no nested model. Any other value starts a recursive read of a full
            // nested model, including that model's own flag, so a chain of connMap values
            // unparcels to its full depth.
            val connMap = if (parcel.readInt() == 0) {
                null
            } else {
                CheckInTravelListModel.CREATOR.createFromParcel(parcel)
            }
            val connTwoarr = parcel.readString()
            val connectFlag = parcel.readString()
            val connectOutput = parcel.readString()
            val connectInput = parcel.readString()
            val extraType = parcel.readString()
            val flightModel = parcel.readString()
            val flightNumber = parcel.readString()
            val fromCity = parcel.readString()
            val fromTerminal = parcel.readString()
            val ifOpen = parcel.readString()
            val ifSelf = parcel.readString()
            val isInter = parcel.readString()
            val modelType = parcel.readString()
            val netFlag = parcel.readString()
            val passengerName = parcel.readString()
            val status = parcel.readString()
            val tKTNumber = parcel.readString()
            val toCity = parcel.readString()
            val toCityStatus = parcel.readString()
            val toTerminal = parcel.readString()
            val tourClass = parcel.readString()
            val tourDate = parcel.readString()
            val tourFromTime = parcel.readString()
            val tourIndex = parcel.readString()
            val tourToTime = parcel.readString()
            val transferT = parcel.readString()
            val ediFlag = parcel.readString()
            val ediCarrFligheNo = parcel.readString()
            val oldVersionBroadcastMsg = parcel.readString()
            // Arguments are positional and follow the primary constructor order, ending with
            // oldVersionBroadcastMsg.
            return CheckInTravelListModel(
                arriveDate, carrCompanyCode, carryFlightNo, certNO, companyCode, connMap,
                connTwoarr, connectFlag, connectOutput, connectInput, extraType, flightModel,
                flightNumber, fromCity, fromTerminal, ifOpen, ifSelf, isInter, modelType,
                netFlag, passengerName, status, tKTNumber, toCity, toCityStatus, toTerminal,
                tourClass, tourDate, tourFromTime, tourIndex, tourToTime, transferT, ediFlag,
                ediCarrFligheNo, oldVersionBroadcastMsg
            )
        }

        override fun newArray(size: Int): Array<CheckInTravelListModel?> = arrayOfNulls(size)
    }

    /**
     * DateUtils produces the day-difference wording from the departure date tourDate and
     * arriveDate.
     */
    fun getDaysText(): String? = DateUtils.describeDayDifference(tourDate, arriveDate)

    fun getSelectedTravel(): Boolean = selectedTravel

    fun setSelectedTravel(selectedTravel: Boolean) {
        this.selectedTravel = selectedTravel
    }

    /**
     * Kotlin's equals on a nullable String returns false for null rather than throwing. Any one of
     * the three flags being exactly "Y" marks the segment as connecting; a lowercase "y" does not
     * count.
     */
    fun isConnectingFlight(): Boolean = connectFlag.equals("Y") ||
            connectOutput.equals("Y") ||
            connectInput.equals("Y")

    /**
     * The terminal is appended with no separator, for example the airport name followed directly
     * by "T2", and nothing is appended when fromTerminal is null.
     */
    fun getDepartureAirPortText(): String? = ReferenceDataFacade.getAirPortName2(fromCity) +
            (fromTerminal ?: "")

    fun getArrivalAirPortText(): String? = ReferenceDataFacade.getAirPortName2(toCity) +
            (toTerminal ?: "")

    /**
     * With a non-blank transferT such as "1d2h30m", each unit letter is replaced by its localized
     * word, giving 1, day, 2, hour, 30, minute. In this branch getDirectCityText always returns
     * "", so the city argument of the format string is empty.
     */
    fun getDirectInfoText(): String? = if (transferT != null && !transferT.isBlank()) {
        getFormattedString(R.string.tran_and_state, getDirectCityText(),
            transferT
                .replace("d", getString2(R.string.string_day))
                .replace("h", getString2(R.string.hour))
                .replace("m", getString2(R.string.minute))
        )
    } else ""

    fun getTourDateText(): String? = DateFormatter.formatDateTime(tourDate)

    /**
     * The label and the ticket number are joined with a single space.
     */
    fun getTicketNumberText(): String = getString2(R.string.ticket_number) + " " + tKTNumber

    val departureCityText: String? get() = ReferenceDataFacade.getCityNameByPar(fromCity)

    val arrivalCityText: String? get() = ReferenceDataFacade.getCityNameByPar(toCity)

    fun getFlightInfoText(): CharSequence {
        // The text starts with the carrier icon for companyCode at 16dp, followed by a space and
        // then the flight number.
        val builder = SpannedTextFactory.create("image")
            .setDrawableRes(
                getCompanyIconResId(companyCode),
                true, dpToPxInt(16).toInt()
            )
            .setText(" ")
        builder.setText(flightNumber)

        // Only netFlag "W" or "I" adds a wifi marker, each with its own drawable. Any other value,
        // or null, leaves the text as carrier icon plus flight number.
        if ("W" == netFlag) {
            builder.setText(" ").setText("wifi")
                .setDrawableRes(
                    R.drawable.icon_e_wifi_w, true,
                    dpToPxInt(16).toInt()
                )
        } else if ("I" == netFlag) {
            builder.setText(" ").setText("wifi")
                .setDrawableRes(
                    R.drawable.icon_e_wifi_i, true,
                    dpToPxInt(16).toInt()
                )
        }

        return builder.build()
    }

    /**
     * Returns the arrival city only when there is no transfer time; when there is one, it returns
     * "".
     */
    fun getDirectCityText(): String? = if (transferT != null && !transferT.isBlank()) ""
    else ReferenceDataFacade.getCityNameByPar(toCity)

    /**
     * VISIBLE exactly when transferT is non-blank, which is the case in which getDirectCityText
     * returns "" and getDirectInfoText carries the transfer text.
     */
    fun getDirectCityVisibility(): Int = if (transferT != null && !transferT.isBlank())
        View.VISIBLE
    else
        View.GONE

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Any field added to the class needs a write here and a read in CREATOR at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arriveDate)
        parcel.writeString(carrCompanyCode)
        parcel.writeString(carryFlightNo)
        parcel.writeString(certNO)
        parcel.writeString(companyCode)
        // The 0/1 presence int comes before the nested fields so that the reader knows whether to
        // recurse.
        if (connMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            connMap.writeToParcel(parcel, flags)
        }
        parcel.writeString(connTwoarr)
        parcel.writeString(connectFlag)
        parcel.writeString(connectOutput)
        parcel.writeString(connectInput)
        parcel.writeString(extraType)
        parcel.writeString(flightModel)
        parcel.writeString(flightNumber)
        parcel.writeString(fromCity)
        parcel.writeString(fromTerminal)
        parcel.writeString(ifOpen)
        parcel.writeString(ifSelf)
        parcel.writeString(isInter)
        parcel.writeString(modelType)
        parcel.writeString(netFlag)
        parcel.writeString(passengerName)
        parcel.writeString(status)
        parcel.writeString(tKTNumber)
        parcel.writeString(toCity)
        parcel.writeString(toCityStatus)
        parcel.writeString(toTerminal)
        parcel.writeString(tourClass)
        parcel.writeString(tourDate)
        parcel.writeString(tourFromTime)
        parcel.writeString(tourIndex)
        parcel.writeString(tourToTime)
        parcel.writeString(transferT)
        parcel.writeString(ediFlag)
        parcel.writeString(ediCarrFligheNo)
        parcel.writeString(oldVersionBroadcastMsg)
    }
}
