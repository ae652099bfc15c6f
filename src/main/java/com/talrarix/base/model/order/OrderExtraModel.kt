/*
 * Parcelable order reference holding an orderType code, a registerNumber and a DATA string;
 * createTicket builds the type-1 form.
 */
package com.talrarix.base.model.order

import android.os.Parcel
import android.os.Parcelable

data class OrderExtraModel(
    var orderType: Int,
    var registerNumber: String? = null,
    var DATA: String? = null
) : Parcelable {

    /**
     * The no-arg form sets orderType to 0 and both strings to empty, unlike the primary defaults,
     * which leave them null.
     */
    constructor() : this(0, "", "")

    companion object {

        fun createTicket(orderNumber: String?): OrderExtraModel {
            // DATA stays null here; only orderNumber is stored, as registerNumber.
            return OrderExtraModel(1, orderNumber)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderExtraModel> = object : Parcelable.Creator<OrderExtraModel> {
            // Order matches writeToParcel: the int, then registerNumber, then DATA.
            override fun createFromParcel(source: Parcel): OrderExtraModel = OrderExtraModel(source.readInt(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<OrderExtraModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(orderType)
        writeString(registerNumber)
        writeString(DATA)
    }
}
