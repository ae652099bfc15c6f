/*
 * Holds one passenger's check-in list as a Parcelable: code, photo, name and travel models grouped
 * into nested lists. writeToParcel flattens the nesting into counts followed by items, and CREATOR
 * rebuilds it by reading in the same order. Each travel model is written and read by its own
 * parcel methods, inline in the same parcel.
 */
package com.talrarix.elder.common.model.checkin

import android.os.Parcel
import android.os.Parcelable

data class CheckInListModel(
    val code: String,
    val headPhoto: String,
    val newTravelList: List<List<CheckInTravelListModel>>,
    val psrName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CheckInListModel> {
        override fun createFromParcel(parcel: Parcel): CheckInListModel {
            // !! throws if the parcel holds a null string here. writeToParcel only ever writes
            // these non-null properties.
            val code = parcel.readString()!!
            val headPhoto = parcel.readString()!!
            val size = parcel.readInt()
            val newTravelList = ArrayList<List<CheckInTravelListModel>>(size)
            // An outer count of zero yields an empty list, and so does an inner count of zero.
            for (i in 0 until size) {
                val size2 = parcel.readInt()
                val list = ArrayList<CheckInTravelListModel>(size2)
                for (j in 0 until size2) {
                    // The nested model reads its own fields straight from this parcel, so it must
                    // consume exactly what its writeToParcel wrote. Otherwise psrName reads the
                    // wrong bytes.
                    list.add(CheckInTravelListModel.CREATOR.createFromParcel(parcel))
                }
                newTravelList.add(list)
            }
            val psrName = parcel.readString()!!
            return CheckInListModel(code, headPhoto, newTravelList, psrName)
        }

        override fun newArray(size: Int): Array<CheckInListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(headPhoto)
        // For [[a, b], [c]], this writes 2, then 2, a, b, then 1, c, and psrName comes last.
        parcel.writeInt(newTravelList.size)
        for (list in newTravelList) {
            parcel.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(psrName)
    }
}
