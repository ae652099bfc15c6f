/*
 * Carries a notice's title, content, HTML content, agreement text and button label, and parcels
 * them field by field. content and agree go through TextUtils so that styled text keeps its spans.
 * The other fields are plain strings.
 */
package com.talrarix.base.model.base

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * 公告的model
 */
data class NoticesModel(
        var title: String? = null,
        var content: CharSequence? = null, //公告内容
        var htmlContent: String? = null,
        var agree: CharSequence? = null,
        var button: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        TextUtils.writeToParcel(this.content, out, flags)
        out.writeString(this.htmlContent)
        TextUtils.writeToParcel(this.agree, out, flags)
        out.writeString(this.button)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticesModel> = object : Parcelable.Creator<NoticesModel> {
            // The read order must match writeToParcel exactly, so any change to the written fields
            // needs the same change here.
            override fun createFromParcel(parcel: Parcel): NoticesModel = NoticesModel(parcel.readString(), TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readString(), TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readString())
            override fun newArray(size: Int): Array<NoticesModel?> = arrayOfNulls(size)
        }
    }
}
