/*
 * Holds one passenger's check-in history record as nullable strings and passes it between Android
 * components as a Parcelable. Its getters turn CHECKCODE and ifAC into display values: view
 * visibility, seat text, status colour and status text. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back by position in that same order. Reordering,
 * adding or removing a field on only one side shifts every later value.
 */
package com.talrarix.elder.common.model.checkin

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import app.util.SpannedTextFactory
import app.util.getColor
import app.util.getString2
import com.talrarix.elder.R

data class CheckInHistoryPersonModel(
    val CABINTYPE: String?,
    val CARRFLIGHTNO: String?,
    val CHANNEL: String?,
    val CHECKCODE: String?,
    val CHECKINDATE: String?,
    val DEPARR: String?,
    val FLIGHTNO: String?,
    val NAME: String?,
    val SEATNO: String?,
    val SELECTEDSEATNO: String?,
    val TKNUMBER: String?,
    val TOURDATE: String?,
    val asrseatno: String?,
    val certNO: String?,
    val extraSeat: String?,
    val ifAC: String?,
    val isInter: String?
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CheckInHistoryPersonModel> {
        override fun createFromParcel(parcel: Parcel): CheckInHistoryPersonModel {
            // The arguments are positional, so the nth readString fills the nth constructor
            // parameter. Any field may come back null, and every parameter accepts null.
            return CheckInHistoryPersonModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckInHistoryPersonModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 是否可显示已成功办理值机;
     */
    fun getCheckInSuccessVisibility(): Int {
        // Both conditions must hold, and a null ifAC or CHECKCODE gives GONE.
        return if (ifAC == "Y" && CHECKCODE == "1")
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * 是否可显示再次办理值机;
     */
    fun getAgainCheckInVisibility(): Int {
        // This is the opposite case on CHECKCODE: ifAC "Y" with CHECKCODE "2" or null is VISIBLE.
        // With ifAC "N", both this and the success flag are GONE.
        return if (ifAC == "Y" && CHECKCODE != "1")
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * 乘机人座位信息;
     */
    fun getPersonSeatText(): CharSequence {
        val status = CHECKCODE
        // status and CHECKCODE are the same value. equals on a null String? returns false, so a
        // null code falls through to the name-only branch.
        return if (status.equals("1") || CHECKCODE.equals("2")) {
            // seatText, (extraSeat). eg:"52A"、"52A,50C"
            SpannedTextFactory.create(NAME ?: "")
                .setText(" ")
                .setText("seatImage")
                .setDrawableRes(R.drawable.icon_e_seat_select, true)
                .setText(SEATNO ?: "")
                .setText(if (extraSeat.isNullOrEmpty()) "" else ",${extraSeat}")
                .build()
        } else {
            // Any code other than "1" or "2", including null, shows the name alone, and a null
            // NAME becomes an empty string.
            SpannedTextFactory.create(NAME ?: "").build()
        }
    }

    /**
     * Only CHECKCODE "1" gets text_16df83. "2", any other value and null all get text_dd2b2b.
     */
    @get:ColorInt
    val checkInStatusColor: Int
        get() = if (CHECKCODE == "1")
            getColor(R.color.text_16df83)
        else if (CHECKCODE == "2")
            getColor(R.color.text_dd2b2b)
        else
            getColor(R.color.text_dd2b2b)

    /**
     * "1" maps to the success string and "2" to the canceled string. Every other value, including
     * null, maps to the failure string.
     */
    val checkInStatusText: CharSequence
        get() = if (CHECKCODE == "1")
            getString2(R.string.check_in_success_1)
        else if (CHECKCODE == "2")
            getString2(R.string.checkin_canceled)
        else
            getString2(R.string.check_in_fail)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CABINTYPE)
        parcel.writeString(CARRFLIGHTNO)
        parcel.writeString(CHANNEL)
        parcel.writeString(CHECKCODE)
        parcel.writeString(CHECKINDATE)
        parcel.writeString(DEPARR)
        parcel.writeString(FLIGHTNO)
        parcel.writeString(NAME)
        parcel.writeString(SEATNO)
        parcel.writeString(SELECTEDSEATNO)
        parcel.writeString(TKNUMBER)
        parcel.writeString(TOURDATE)
        parcel.writeString(asrseatno)
        parcel.writeString(certNO)
        parcel.writeString(extraSeat)
        parcel.writeString(ifAC)
        parcel.writeString(isInter)
    }
}
