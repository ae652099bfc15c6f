/*
 * Holds the settings for a date picker (format, date range, title, preselected date, hour bounds,
 * limit flag) and moves them through an Android Parcel. Missing dates default to values that
 * DateUtils formats with dateFormat. writeToParcel and CREATOR must handle the eight fields in the
 * same order.
 */
package com.talrarix.base.model.base

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.util.DateUtils

/**
 * 日期选择的model
 */
data class DateTimeModel(
        var dateFormat: String = "yyyy-MM-dd HH:mm", //时间格式
        var startDate: String? = DateUtils.formatStartDate(dateFormat), //开始时间
        var endDate: String? = DateUtils.formatEndDate(dateFormat), //结束时间
        var title: CharSequence? = null, //标题
        var selectedDate: String? = DateUtils.formatCurrentTime(dateFormat), //默认选中的时间
        var maxHour: Int = 24,
        var minHour: Int = 0,
        var hasLimit: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.dateFormat)
        out.writeString(this.startDate)
        out.writeString(this.endDate)
        // TextUtils keeps the styling spans of title, which writeString would lose.
        TextUtils.writeToParcel(this.title, out, flags)
        out.writeString(this.selectedDate)
        out.writeInt(this.maxHour)
        out.writeInt(this.minHour)
        // The Boolean is stored as an int, 1 for true, and is read back as true when nonzero.
        out.writeInt(if (this.hasLimit) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateTimeModel> = object : Parcelable.Creator<DateTimeModel> {
            // Reads the fields in the order writeToParcel writes them. Every argument is passed,
            // so no DateUtils default is computed on unparceling. dateFormat is non-null when
            // written, so the !! holds for parcels this class writes.
            override fun createFromParcel(parcel: Parcel): DateTimeModel = DateTimeModel(parcel.readString()!!, parcel.readString(), parcel.readString(), TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<DateTimeModel?> = arrayOfNulls(size)
        }
    }
}
