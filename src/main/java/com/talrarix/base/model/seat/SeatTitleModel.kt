/*
 * Carries flight text and a list of seat hints, and passes them through a Parcel. The order is
 * fixed: the flight text, a null flag, a count, then each hint written by SeatHintModel.
 */
package com.talrarix.base.model.seat

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class SeatTitleModel(
    val flightInfo: CharSequence? = null,
    val seatHintModels: List<SeatHintModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TextUtils writes the CharSequence together with its spans, and CHAR_SEQUENCE_CREATOR
        // below reads it back in the same form.
        TextUtils.writeToParcel(flightInfo, parcel, flags)
        // 0 marks a null hint list, and 1 is followed by the size so that an empty list comes back
        // empty rather than null.
        if (seatHintModels == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(seatHintModels.size)
            for (i in seatHintModels) i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeatTitleModel> {
        override fun createFromParcel(parcel: Parcel): SeatTitleModel = SeatTitleModel(
            flightInfo = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            seatHintModels = if (parcel.readInt() == 0) null else ArrayList<SeatHintModel>().apply {
                // Each hint reads its own fields from the stream, so the count must match what was
                // written.
                for (i in 0 until parcel.readInt()) add(SeatHintModel.CREATOR.createFromParcel(parcel))
            }.toMutableList() as List<SeatHintModel>
        )

        override fun newArray(size: Int): Array<SeatTitleModel?> = arrayOfNulls(size)
    }

}
