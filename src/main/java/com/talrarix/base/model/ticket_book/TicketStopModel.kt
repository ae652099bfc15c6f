/*
 * Describes one stop with four nullable strings and supports both Java serialization and Android
 * Parcel transport.
 */
package com.talrarix.base.model.ticket_book

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TicketStopModel(
        var stopStation: String? = null,
        var departureTime: String? = null,
        var stopTime: String? = null,
        var stopFlightTerminal: String? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in that same
     * order, so adding or reordering a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stopStation)
        out.writeString(departureTime)
        out.writeString(stopTime)
        out.writeString(stopFlightTerminal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketStopModel> {
            override fun createFromParcel(parcel: Parcel) = TicketStopModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            // Used by Parcel when reading typed arrays; entries start null.
            override fun newArray(size: Int) = arrayOfNulls<TicketStopModel>(size)
        }
    }
}
