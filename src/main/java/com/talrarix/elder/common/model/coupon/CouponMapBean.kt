/*
 * Holds a coupon's passenger rule, low-price rule and user name, and moves them through a Parcel
 * as three strings in that fixed order.
 */
package com.talrarix.elder.common.model.coupon

import android.os.Parcel
import android.os.Parcelable

/**
 * Each field defaults to an empty string but may be null, which writeString and readString carry
 * through.
 */
data class CouponMapBean(
    var PASSENGER_RULE: String? = "",
    var LOW_PRICE_RULE: String? = "",
    var USER_NAME: String? = ""
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PASSENGER_RULE)
        parcel.writeString(LOW_PRICE_RULE)
        parcel.writeString(USER_NAME)
    }

    companion object CREATOR : Parcelable.Creator<CouponMapBean> {
        /**
         * Reads in exactly the order writeToParcel writes, so swapping either side would put
         * values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): CouponMapBean {
            return CouponMapBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponMapBean?> {
            return arrayOfNulls(size)
        }
    }
}
