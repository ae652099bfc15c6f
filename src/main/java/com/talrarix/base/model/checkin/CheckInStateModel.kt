/*
 * Holds a code with names in three languages and makes it Parcelable so it can be passed between
 * Android components. The secondary constructor reads the four strings in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances through it, so reordering either side
 * would swap the values.
 */
package com.talrarix.base.model.checkin

import android.os.Parcel
import android.os.Parcelable
import app.util.LocaleHelper

data class CheckInStateModel(
        val code: String?,
        val name_en: String?,
        val name_jn: String?,
        val name_zh: String?
) : Parcelable {

    // Chinese name when the app language is Chinese, English name otherwise
    fun getName(): String {
        // A missing name gives an empty string rather than null; name_jn is never chosen here.
        return if (LocaleHelper.isChinese()) name_zh ?: "" else name_en ?: ""
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name_en)
        parcel.writeString(name_jn)
        parcel.writeString(name_zh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInStateModel> = object : Parcelable.Creator<CheckInStateModel> {
            override fun createFromParcel(parcel: Parcel): CheckInStateModel {
                return CheckInStateModel(parcel)
            }

            override fun newArray(size: Int): Array<CheckInStateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
