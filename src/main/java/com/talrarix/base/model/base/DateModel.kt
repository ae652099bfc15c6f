/*
 * Carries the settings for a date selection: a format, start, end and selected dates as strings, a
 * title, and which of year, month and day are shown. When the dates are not given, they are built
 * from dateFormat through DateUtils, so each default follows the format passed in. visibleType
 * picks the shown fields through the three derived flags. The parcel creator reads the fields in
 * the same order that writeToParcel writes them.
 */
package com.talrarix.base.model.base

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.util.DateUtils

/**
 *  日期参数对象
 *  @property dateFormat        时间格式化
 *  @property startDate         开始时间
 *  @property endDate           结束时间
 *  @property visibleType       可见类型
 *  @property title             标题
 *  @property selectedDate      已选中的时间
 */
data class DateModel(
    var dateFormat: String = "yyyy-MM-dd",
    var startDate: String? = DateUtils.formatStartDate(dateFormat),
    var endDate: String? = DateUtils.formatEndDate(dateFormat),
    // default all visible
    var visibleType: Int = 0,
    var title: CharSequence? = null,
    var selectedDate: String? = DateUtils.formatCurrentTime(dateFormat)
) : Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateFormat)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeInt(visibleType)
        // TextUtils writes the CharSequence including its spans, and it is read back with
        // TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeString(selectedDate)
    }

    /**
     * For example, visibleType YEAR_MONTH (1) makes yearVisible and monthVisible true and
     * dayVisible false, while a value outside 0 to 4 makes all three false.
     */
    val yearVisible: Boolean
        get() = visibleType == YEAR_MONTH_DAY || visibleType == YEAR_MONTH || visibleType == YEAR

    val monthVisible: Boolean
        get() = visibleType == YEAR_MONTH_DAY || visibleType == YEAR_MONTH || visibleType == MONTH_DAY

    val dayVisible: Boolean
        get() = visibleType == YEAR_MONTH_DAY || visibleType == MONTH_DAY || visibleType == DAY

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Display year, month and day
         */
        const val YEAR_MONTH_DAY = 0

        /**
         * Display year and month
         */
        const val YEAR_MONTH = 1

        /**
         * Display year
         */
        const val YEAR = 2

        /**
         * Display month and day
         */
        const val MONTH_DAY = 3

        /**
         * Display day
         */
        const val DAY = 4

        @JvmField
        val CREATOR: Parcelable.Creator<DateModel> = DateModelCreator()

        private class DateModelCreator : Parcelable.Creator<DateModel> {
            override fun createFromParcel(parcel: Parcel): DateModel {
                val dateFormat: String = parcel.readString()!!
                val startDate: String? = parcel.readString()
                val endDate: String? = parcel.readString()
                val visibleType = parcel.readInt()
                val title: CharSequence? =
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val selectedDate: String? = parcel.readString()
                // All six values are passed by name, so restoring never calls the DateUtils
                // defaults and a null date stays null.
                return DateModel(
                    dateFormat = dateFormat,
                    startDate = startDate,
                    endDate = endDate,
                    visibleType = visibleType,
                    title = title,
                    selectedDate = selectedDate
                )
            }

            override fun newArray(i: Int): Array<DateModel?> {
                return arrayOfNulls(i)
            }
        }
    }
}
