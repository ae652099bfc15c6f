/*
 * Holds an order type and an optional register number, flattened into a Parcel as an int then a
 * string and read back in that same order.
 */
package com.talrarix.base.model.router

import android.os.Parcel
import android.os.Parcelable

data class RouterOrderDetailsModel(
    var orderType:Int,
    var registerNumber:String?=null
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        // orderType is non-null, so unlike the sibling models it is written without a presence
        // flag.
        out.writeInt(orderType)
        out.writeString(registerNumber)
    }

    companion object CREATOR : Parcelable.Creator<RouterOrderDetailsModel> {
        override fun createFromParcel(parcel: Parcel): RouterOrderDetailsModel {
            return RouterOrderDetailsModel(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RouterOrderDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0;
    }
}
