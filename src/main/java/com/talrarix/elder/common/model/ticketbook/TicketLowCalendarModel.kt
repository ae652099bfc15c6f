/*
 * Carries five nullable strings and a selection flag, transferable by Java serialization or
 * Android Parcel; the write order in writeToParcel and the read order in CREATOR must match field
 * for field.
 */
package com.talrarix.elder.common.model.ticketbook

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class TicketLowCalendarModel(
    var go: String? = "",
    var back: String? = "",
    var rowColSelect: String? = "",
    var price: String? = "",
    var type: String? = "",
    var isSelected: Boolean = false
) : Serializable, Parcelable {

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(go)
        writeString(back)
        writeString(rowColSelect)
        writeString(price)
        writeString(type)
        // The flag is stored as 1 or 0; reading treats any nonzero as true.
        writeInt((if (isSelected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketLowCalendarModel> = object : Parcelable.Creator<TicketLowCalendarModel> {
            // Arguments are read in writeToParcel's order; null strings fit the nullable fields.
            override fun createFromParcel(source: Parcel): TicketLowCalendarModel = TicketLowCalendarModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<TicketLowCalendarModel?> = arrayOfNulls(size)
        }
    }
}
