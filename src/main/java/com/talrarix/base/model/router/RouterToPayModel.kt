/*
 * Holds payment details and flattens them into a Parcel. Both nullable ints are prefixed by a 0/1
 * presence flag, while strings are written directly, and createFromParcel reads in exactly the
 * write order.
 */
package com.talrarix.base.model.router

import android.os.Parcel
import android.os.Parcelable

data class RouterToPayModel(
    var orderType: Int?= null,
    var registerNumber: String? = null,
    var payMoney: String? = null,
    var payMileage: Int? = null):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, an orderType of 3 writes 1 then 3, while null writes a single 0 and no
        // value.
        if (orderType == null){
            out.writeInt(0);
        }else{
            out.writeInt(1);
            out.writeInt(orderType!!)
        }
        out.writeString(registerNumber);
        out.writeString(payMoney);
        if ( payMileage == null){
            out.writeInt(0);
        }else{
            out.writeInt(1);
            out.writeInt( payMileage!!)
        }
    }
    companion object CREATOR : Parcelable.Creator<RouterToPayModel> {
        override fun createFromParcel(parcel: Parcel): RouterToPayModel {
            return RouterToPayModel(
                if (parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<RouterToPayModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
}
