/*
 * Parcelable contact that holds a name, a phone number and an area code, where a blank area code
 * reads as "86".
 */
package com.talrarix.base.model.common

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class ContactModel : Parcelable {
    var name: String? = null
    var phone: String? = null
    var areaCode: String? = null
        get() {
            // TextUtils.isEmpty is true for both null and "", so either one falls back to "86".
            // writeToParcel goes through this getter, so a parcel never carries a blank area code.
            return if (TextUtils.isEmpty(field)) {
                "86"
            } else {
                field
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this leading 1 and discards it before reading the three strings,
        // so both sides must keep this order.
        out.writeInt(1)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(areaCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactModel> = object : Parcelable.Creator<ContactModel> {
            override fun createFromParcel(ins: Parcel): ContactModel {
                ins.readInt()
                val contactModel = ContactModel()
                contactModel.name = ins.readString()
                contactModel.phone = ins.readString()
                contactModel.areaCode = ins.readString()
                return contactModel
            }

            override fun newArray(size: Int): Array<ContactModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
