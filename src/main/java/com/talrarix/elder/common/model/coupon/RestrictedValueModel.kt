/*
 * Carries a pair of nullable strings, toValue and fromValue, through an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.talrarix.elder.common.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class RestrictedValueModel(var toValue : String? = "", var fromValue : String? = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(toValue)
        out.writeString(fromValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestrictedValueModel> = object : Parcelable.Creator<RestrictedValueModel> {
            override fun createFromParcel(source: Parcel): RestrictedValueModel {
                // Reads toValue first and fromValue second, the same order writeToParcel writes
                // them. Swapping either side would swap the two values.
                return RestrictedValueModel(source.readString(),source.readString())
            }

            override fun newArray(size: Int): Array<RestrictedValueModel?> {
                return arrayOfNulls(size)
            }
        }

    }

}
