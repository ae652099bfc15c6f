/*
 * Carries the passenger, flight, contact and verification details of a check-in query and flattens
 * them into an Android Parcel so the query can move between components. writeToParcel and CREATOR
 * must agree on one order: six strings, then an int flag, then the nested CheckInListModel's own
 * fields only when that flag is 1.
 */
package com.talrarix.elder.common.model.checkin

import android.os.Parcel
import android.os.Parcelable
import app.common.UserSession

data class CheckInQueryModel(
    var passengerName: String? = null,
    var CertNO: String = UserSession.getCredentialNum(),
    var flightNum: String? = null,
    var mobileNO: String? = null,
    var areaCode: String? = null,
    var validateCode: String? = null,
    var listModel: CheckInListModel? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passengerName)
        parcel.writeString(CertNO)
        parcel.writeString(flightNum)
        parcel.writeString(mobileNO)
        parcel.writeString(areaCode)
        parcel.writeString(validateCode)
        // The flag tells createFromParcel whether a CheckInListModel follows, so null survives the
        // round trip.
        if (listModel == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listModel!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckInQueryModel> {
        override fun createFromParcel(parcel: Parcel): CheckInQueryModel {
            // The second read is forced non-null because CertNO is non-nullable, so that slot must
            // hold a string.
            return CheckInQueryModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) { null } else { CheckInListModel.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CheckInQueryModel?> {
            return arrayOfNulls(size)
        }
    }
}
