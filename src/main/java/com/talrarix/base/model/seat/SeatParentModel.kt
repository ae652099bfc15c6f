/*
 * Holds a seat map, made of a row list and a string of column letters, and passes it through an
 * Android Parcel. writeToParcel puts the fields in a fixed order, and createFromParcel reads them
 * back in that same order. Each row is written and read by SeatRowModel's own parcel methods, so
 * that nested format must stay in step.
 */
package com.talrarix.base.model.seat

import android.os.Parcel
import android.os.Parcelable

data class SeatParentModel(
    val optional: String? = null,
    val rows: ArrayList<SeatRowModel>? = null,
    val cols: String? = null,
    val planeType: String? = null
) : Parcelable {

    /**
     * Comes from columnTitles, so a cols of "ABC" gives 3 and a null cols gives 0.
     */
    val columnCount: Int
        get() = columnTitles.size

    /**
     * Each character of cols is one column title. A null cols yields an empty array, not null.
     */
    val columnTitles: CharArray
        get() = cols?.toCharArray() ?: CharArray(0)

    val rowCount: Int
        get() = rows?.size ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optional)
        // A 0/1 flag comes before the list so null and empty stay distinct: null writes 0, while
        // an empty list writes 1 and then a size of 0.
        if (rows == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rows.size)
            for (i in rows) i.writeToParcel(parcel, flags)
        }
        parcel.writeString(cols)
        parcel.writeString(planeType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeatParentModel> {
        override fun createFromParcel(parcel: Parcel): SeatParentModel = SeatParentModel(
            optional = parcel.readString(),
            rows = if (parcel.readInt() == 0) null else ArrayList<SeatRowModel>().apply {
                // The count is read once when the range is built, then each row reads its own
                // fields in turn.
                for (i in 0 until parcel.readInt()) add(SeatRowModel.createFromParcel(parcel))
            }.toMutableList() as ArrayList<SeatRowModel>,
            cols = parcel.readString(),
            planeType = parcel.readString()
        )

        override fun newArray(size: Int): Array<SeatParentModel?> = arrayOfNulls(size)
    }

}
