/*
 * Holds a seat colour and its hint text and moves them through Android Parcels; writeToParcel and
 * CREATOR must keep the same two-string order.
 */
package com.talrarix.base.model.seat

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

data class SeatHintModel(val seatColor: String, val seatHint: String) : Parcelable {
    val seatDrawable: Drawable?
        get() {
            return null
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(seatColor)
        out.writeString(seatHint)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SeatHintModel> {
            override fun createFromParcel(parcel: Parcel): SeatHintModel {
                // Reads in the order written above; the non-null assertions throw if either string
                // was written as null.
                return SeatHintModel(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SeatHintModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
