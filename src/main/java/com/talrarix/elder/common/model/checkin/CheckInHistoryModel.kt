/*
 * Holds one flight segment of check-in history and turns its nullable raw fields into display
 * text. Every getter recomputes on each access: airport and city names come from
 * ReferenceDataFacade, and dates and times are cut from fixed positions in departTime and
 * arriveTime, falling back to "--" when the string is too short. The day-difference and
 * ticket-date getters build on those sliced dates, not on the raw fields. flightInfoText chains
 * one SpannedTextFactory builder, adding each optional segment only when its field is present, and
 * ends with build().
 */
package com.talrarix.elder.common.model.checkin

import app.booking.DateFormatter
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.SpannedTextFactory
import app.util.dpToPxInt
import app.util.getCompanyIconResId
import com.talrarix.elder.R

/**
 * As a data class, equals, hashCode and copy cover only constructor parameters, so showMorePerson
 * is left out of them while emptyView is included.
 */
data class CheckInHistoryModel(
    val arriveTime: String? = null,
    val cardAirline: String? = null,
    val carrFlightno: String? = null,
    val checkinRecord: List<CheckInHistoryPersonModel>? = null,
    val departTime: String? = null,
    val formatTime: String? = null,
    val fromCity: String? = null,
    val fromTerminal: String? = null,
    val ifAC: String? = null,
    val isInter: String? = null,
    val mealCodeName: String? = null,
    val mealDes: String? = null,
    val netFlag: String? = null,
    val planeCompanyName: String? = null,
    val planeSizeName: String? = null,
    val planeStyle: String? = null,
    val toCity: String? = null,
    val toTerminal: String? = null,
    val tourClass: String? = null,
    val tourIndex: String? = null,
    /** 编程标志：空视图 */
    var emptyView: Boolean = false
) {

    /** 编程标志：是否显示全部乘机人 */
    var showMorePerson: Boolean = true

    /** 计算属性：显示用的城市名称 */
    val departureCityText: String
        get() = ReferenceDataFacade.getCityNameByPar(fromCity) ?: ""

    /** 计算属性：显示用的机场名称及航站楼 */
    val departureAirPortText: String
        get() = ReferenceDataFacade.getAirPortName2(fromCity) + (fromTerminal ?: "")

    /** 计算属性：显示用的机场名称及航站楼 */
    val arrivalAirPortText: String
        get() = ReferenceDataFacade.getAirPortName2(toCity) + (toTerminal ?: "")

    /** 计算属性：显示用的航班信息 */
    val flightInfoText: CharSequence
        get() = SpannedTextFactory.create("image")
            .setDrawableRes(getCompanyIconResId(cardAirline), true, this.dpToPxInt(16).toInt()).setText(" ")
            .setText(carrFlightno).run {
                // Each run block returns the builder, either extended or unchanged as this, so the
                // chain carries on. netFlag "W" or "I" adds " wifi" text plus its own 16dp icon;
                // any other value, null included, adds nothing.
                if ("W" == netFlag) {
                    setText(" ").setText("wifi")
                        .setDrawableRes(R.drawable.icon_e_wifi_w, true, this@CheckInHistoryModel.dpToPxInt(16).toInt())
                } else if ("I" == netFlag) {
                    setText(" ").setText("wifi")
                        .setDrawableRes(R.drawable.icon_e_wifi_i, true, this@CheckInHistoryModel.dpToPxInt(16).toInt())
                } else this
            }.run {
                // tourClass is only checked for null, so an empty string still adds a " | "
                // separator.
                if (tourClass != null)
                    setText(" | ").setText(tourClass)
                else this
            }.run {
                // The segment is added when either the company name or the style is non-empty. For
                // example, company "X", style "737" and size "M" give " | X737(M)".
                if (!planeCompanyName.isNullOrEmpty() || !planeStyle.isNullOrEmpty())
                    setText(" | ").setText(planeCompanyName).setText(planeStyle).run {
                        if (!planeSizeName.isNullOrEmpty())
                            setText("(").setText(planeSizeName).setText(")")
                        else this
                    }
                else this
            }.run {
                // The meal description is the last segment, added only when it is non-empty.
                if (!mealDes.isNullOrEmpty())
                    setText(" | ").setText(mealDes)
                else this
            }.build()

    /** 计算属性：出发日期 */
    val departureDateText: String
        get() = if (!departTime.isNullOrEmpty() && departTime.length >= 11) departTime.substring(0, 10) else "--"

    /** 计算属性：出发时间 */
    val departureTimeText: String
        get() = if (!departTime.isNullOrEmpty() && departTime.length >= 16) departTime.substring(11, 16) else "--"

    /** 计算属性：到达日期 */
    val arrivalDateText: String
        get() = if (!arriveTime.isNullOrEmpty() && arriveTime.length >= 11) arriveTime.substring(0, 10) else "--"

    /** 计算属性：到达时间 */
    val arrivalTimeText: String
        get() = if (!arriveTime.isNullOrEmpty() && arriveTime.length >= 16) arriveTime.substring(11, 16) else "--"

    /** 计算属性：到达天数 */
    val daysText: String
        get() = DateUtils.describeDayDifference(departureDateText, arrivalDateText) ?: ""

    /** 计算属性：票面日期 */
    val ticketDateText: String
        get() = DateFormatter.formatDateTime(departureDateText)

}
