/*
 * Mutable seat record of nineteen nullable strings that Android can pass as a Parcel.
 * writeToParcel emits every field in declaration order, and CREATOR reads them back by position
 * into the constructor, so both lists must change together. isExit derives the exit flag from the
 * raw exit code.
 */
package com.talrarix.base.model.seat

import android.os.Parcel
import android.os.Parcelable

data class SeatModel(
    var optional: String? = null,
    var seatNO: String? = null,
    var extraSeat: String? = null,
    var seatType: String? = null,
    var seatColor: String? = null,
    var hexSeatColor: String? = null,
    var seatLevel: String? = null,
    var display: String? = null,
    var des: String? = null,
    var exit: String? = null,
    var price: String? = null,
    var priceLevel: String? = null,
    var currency: String? = null,
    var mileage: String? = null,
    var descriptionShow: String? = null,
    var ifECShow: String? = null,
    var colTitle: String? = null,
    var rownum: String? = null, var wingFlag: String? = null

) : Parcelable {
    /**
     * Exact, case-sensitive match on "E"; a null or any other exit value yields false.
     */
    val isExit: Boolean
        get() = "E" == exit

    override fun describeContents(): Int = 0

    /**
     * Null fields are written as null strings and come back as null, so no field needs a default
     * here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(optional)
        out.writeString(seatNO)
        out.writeString(extraSeat)
        out.writeString(seatType)
        out.writeString(seatColor)
        out.writeString(hexSeatColor)
        out.writeString(seatLevel)
        out.writeString(display)
        out.writeString(des)
        out.writeString(exit)
        out.writeString(price)
        out.writeString(priceLevel)
        out.writeString(currency)
        out.writeString(mileage)
        out.writeString(descriptionShow)
        out.writeString(ifECShow)
        out.writeString(colTitle)
        out.writeString(rownum)
        out.writeString(wingFlag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeatModel> {
            override fun createFromParcel(parcel: Parcel): SeatModel {
                // Arguments are positional: the nth read fills the nth constructor parameter and
                // matches the nth write above, so a missing or extra read shifts every later
                // field.
                return SeatModel(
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an all-null array of the requested size, as Parcelable.Creator requires for
            // typed array reads.
            override fun newArray(size: Int): Array<SeatModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
