/*
 * Describes one seat row and its seats, and passes them through a Parcel. Both methods work on the
 * stream in sequence, so the write order must match the argument order in createFromParcel. Each
 * seat is handled by SeatModel's writer and CREATOR, and the parent models call these methods once
 * per row.
 */
package com.talrarix.base.model.seat

import android.os.Parcel
import android.os.Parcelable

data class SeatRowModel(
    var rownum: String? = null,
    var wingFlag: String? = null,
    var seatType: String? = null, // 座位类型
    var row: ArrayList<SeatModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rownum)
        parcel.writeString(wingFlag)
        parcel.writeString(seatType)
        // Flag 0 marks a null seat list. Flag 1 is followed by the count and then each seat in
        // list order.
        if (row == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(row!!.size)
            for (i in row!!) i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeatRowModel> {
        override fun createFromParcel(parcel: Parcel): SeatRowModel = SeatRowModel(
            rownum = parcel.readString(),
            wingFlag = parcel.readString(),
            seatType = parcel.readString(),
            row = if (parcel.readInt() == 0) null else ArrayList<SeatModel>().apply {
                // Reads the count, then that many seats, so a count of 2 reads two SeatModel
                // records.
                for (i in 0 until parcel.readInt()) add(SeatModel.CREATOR.createFromParcel(parcel))
            }.toMutableList() as ArrayList<SeatModel>
        )

        override fun newArray(size: Int): Array<SeatRowModel?> = arrayOfNulls(size)
    }

}
