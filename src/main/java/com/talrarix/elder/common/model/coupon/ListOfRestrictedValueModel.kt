/*
 * Wraps a list of possibly null RestrictedValueModel entries and writes it to a Parcel as a count
 * followed by one int flag per entry. Each entry's own fields follow right after its flag of 1.
 */
package com.talrarix.elder.common.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class ListOfRestrictedValueModel(
    var restrictedValue: List<RestrictedValueModel?> = arrayListOf()
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many flag and entry pairs to consume; for
        // example, [a, null] writes 2, 1, a's fields, 0.
        parcel.writeInt(restrictedValue.size)
        for (restricted in restrictedValue) {
            if (restricted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                restricted.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ListOfRestrictedValueModel> {
        override fun createFromParcel(parcel: Parcel): ListOfRestrictedValueModel {
            val size = parcel.readInt()
            val list = ArrayList<RestrictedValueModel?>(size)
            // When the count is 0 the range 0..-1 is empty, so an empty list comes back.
            for (i in 0..size - 1) {
                list.add(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        RestrictedValueModel.CREATOR.createFromParcel(parcel)
                    }
                )
            }
            return ListOfRestrictedValueModel(list)
        }

        override fun newArray(size: Int): Array<ListOfRestrictedValueModel?> {
            return arrayOfNulls(size)
        }
    }

}
