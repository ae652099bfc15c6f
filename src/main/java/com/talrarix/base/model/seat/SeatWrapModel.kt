/*
 * Carries a travel class, column letters, a plane type and seat rows through a Parcel. Here the
 * rows are written last, unlike SeatParentModel, so a parcel written by one of these classes
 * cannot be read by the other.
 */
package com.talrarix.base.model.seat

import android.os.Parcel
import android.os.Parcelable

data class SeatWrapModel(
    var tourClass: String? = null,
    var cols: String? = null,
    var planeType: String? = null,
    var rows: ArrayList<SeatRowModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tourClass)
        parcel.writeString(cols)
        parcel.writeString(planeType)
        // 0 means rows was null. 1 is followed by the size, then each row written by SeatRowModel.
        if (rows == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rows!!.size)
            for (i in rows!!) i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeatWrapModel> {
        override fun createFromParcel(parcel: Parcel): SeatWrapModel = SeatWrapModel(
            tourClass = parcel.readString(),
            cols = parcel.readString(),
            planeType = parcel.readString(),
            rows = if (parcel.readInt() == 0) null else ArrayList<SeatRowModel>().apply {
                // Reads the row count once, then rebuilds that many rows through SeatRowModel's
                // CREATOR, in the order they were written.
                for (i in 0 until parcel.readInt()) add(SeatRowModel.createFromParcel(parcel))
            }.toMutableList() as ArrayList<SeatRowModel>
        )

        override fun newArray(size: Int): Array<SeatWrapModel?> = arrayOfNulls(size)
    }

}
