/*
 * Maps weather condition names to icon resources, localized descriptions and spannable labels, and
 * also builds day lists for a low-price ticket calendar and formats flight labels. A weather
 * string may hold several conditions joined by "/". The span and temperature builders split it,
 * keep the parts isKnownWeather accepts and draw the first one, while descriptions are made part
 * by part. The companion functions are static, and the date and flight methods are reached through
 * the shared Instance because the constructor is private. buildDateRange picks a window start and
 * direction, then buildCalendarDays turns it into consecutive day models with the selected day
 * flagged.
 */
package app.ticket.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import app.util.DateUtils
import app.util.LocaleHelper
import app.util.SpannedTextFactory
import app.util.getString2
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketLowCalendarModel
import java.text.ParseException
import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * 天气信息工具类
 */
class WeatherHelper private constructor() {
    companion object {
        @JvmField
        val Instance = WeatherHelper()

        /**
         * 获取天气图标
         */
        @JvmStatic
        fun getWeatherIcon(weatherInfo: String): Int {
            // Only exact names match, so a compound "a/b" string or any unknown name gets the
            // launcher icon; callers split and filter with isKnownWeather first.
            return when (weatherInfo) {
                "晴" -> R.mipmap.sunny
                "阴" -> R.mipmap.gloomy
                "中雪" -> R.mipmap.middlesnow
                "中雨" -> R.mipmap.middlerain
                "雨" -> R.mipmap.middlesnow
                "雪" -> R.mipmap.middlesnow
                "大雨" -> R.mipmap.downpour
                "多云" -> R.mipmap.cloudy
                "大雪" -> R.mipmap.heavysnow
                "小雨" -> R.mipmap.drizzle
                "小雪" -> R.mipmap.littlesnow
                "暴雨" -> R.mipmap.stormywind
                "暴雪" -> R.mipmap.blizzard
                "浮尘" -> R.mipmap.sandstorm
                "阵雨" -> R.mipmap.zhenyu
                "尘暴风" -> R.mipmap.shachenbao
                "旋转风" -> R.mipmap.tornado
                "霾" -> R.mipmap.wumai_weather
                "雾" -> R.mipmap.foggy
                "暴风雨" -> R.mipmap.stormywind
                "暴风雪" -> R.mipmap.storm
                "雨夹雪" -> R.mipmap.sleet
                "雷阵雨" -> R.mipmap.thunderyshower
                else -> R.mipmap.ic_launcher
            }
        }

        /**
         * 获取天气白色图标
         */
        @JvmStatic
        fun getWhiteWeatherIcon(weatherInfo: String): Int {
            // Same keys as getWeatherIcon and isKnownWeather but with white variants; a name added
            // to one of the three must be added to the others to be drawn.
            return when (weatherInfo) {
                "晴" -> R.mipmap.sunny_white
                "阴" -> R.mipmap.gloomy_white
                "中雪" -> R.mipmap.middlesnow_white
                "中雨" -> R.mipmap.middlerain_white
                "雨" -> R.mipmap.middlesnow_white
                "雪" -> R.mipmap.middlesnow_white
                "大雨" -> R.mipmap.downpour_white
                "多云" -> R.mipmap.cloudy_white
                "大雪" -> R.mipmap.heavysnow_white
                "小雨" -> R.mipmap.drizzle_white
                "小雪" -> R.mipmap.littlesnow_white
                "暴雨" -> R.mipmap.stormywind_white
                "暴雪" -> R.mipmap.blizzard_white
                "浮尘" -> R.mipmap.sandstorm_white
                "阵雨" -> R.mipmap.zhenyu_white
                "尘暴风" -> R.mipmap.shachenbao_white
                "旋转风" -> R.mipmap.tornado_white
                "霾" -> R.mipmap.wumai_weather_white
                "雾" -> R.mipmap.foggy_white
                "暴风雪" -> R.mipmap.storm_white
                "雨夹雪" -> R.mipmap.sleet_white
                "雷阵雨" -> R.mipmap.thunderyshower_white
                "暴风雨" -> R.mipmap.stormywind_white
                else -> R.mipmap.ic_launcher
            }
        }

        /**
         * 根据天气名称获取天气描述
         */
        @JvmStatic
        fun getWeatherDescription(context: Context, weather: String): String {
            if (TextUtils.isEmpty(weather)) return "--"
            // Only the text before the first "/" is looked up, so "小雨/多云" gives the light_rain
            // string, while "/晴" has an empty first part and returns "".
            val weatherSimple = if (weather.contains("/")) {
                val weatherAll = weather.split("/").toTypedArray()
                val temp = weatherAll[0]
                if (TextUtils.isEmpty(weather)) return weather
                temp
            } else weather
            // Unknown names return "" rather than "--", so an unknown part adds nothing between
            // the slashes in updateTemperatureView.
            return when (weatherSimple) {
                "晴" -> context.getString(R.string.sunny)
                "阴" -> context.getString(R.string.overcast)
                "中雪" -> context.getString(R.string.moderate_snow)
                "中雨" -> context.getString(R.string.moderate_rain)
                "雨" -> context.getString(R.string.rain)
                "雪" -> context.getString(R.string.snow)
                "大雨" -> context.getString(R.string.heavy_rain)
                "多云" -> context.getString(R.string.cloudy)
                "大雪" -> context.getString(R.string.heavy_snow)
                "小雨" -> context.getString(R.string.light_rain)
                "小雪" -> context.getString(R.string.light_snow)
                "暴雨" -> context.getString(R.string.rainstorm)
                "暴雪" -> context.getString(R.string.Blizzard)
                "浮尘" -> context.getString(R.string.floating_dust)
                "阵雨" -> context.getString(R.string.Showers)
                "尘暴风" -> context.getString(R.string.dust_storms)
                "旋转风" -> context.getString(R.string.Rotary_winds)
                "霾" -> context.getString(R.string.haze)
                "雾" -> context.getString(R.string.fog)
                "暴风雪" -> context.getString(R.string.snowstorm)
                "暴风雨" -> context.getString(R.string.Storms)
                "雨夹雪" -> context.getString(R.string.Sleet)
                "雷阵雨" -> context.getString(R.string.thunderstorms)
                else -> ""
            }
        }

        /**
         * 构建带天气图标的文本
         */
        @JvmStatic
        fun buildWeatherSpan(weather: String): SpannableStringBuilder {
            if (TextUtils.isEmpty(weather)) {
                return SpannableStringBuilder().append("--")
            }
            val weatherInfoAll = weather.split("/").toTypedArray()
            // Order is kept: "雾/abc/晴" leaves ["雾", "晴"] and only "雾" is shown. If nothing
            // survives, the result is "--", the same as for empty input.
            val weatherInfo = weatherInfoAll.filter { !TextUtils.isEmpty(it) && isKnownWeather(it) }
            return if (weatherInfo.isNotEmpty()) {
                SpannedTextFactory.FACTORY.create(weatherInfo[0])
                    .setImageCircle(true)
                    .setDrawableRes(getWeatherIcon(weatherInfo[0]))
                    .build()
            } else {
                SpannableStringBuilder().append("--")
            }
        }

        /**
         * 更新温度视图并返回天气描述
         */
        @JvmStatic
        fun updateTemperatureView(context: Context, view: TextView, temp: String, weather: String): String {
            // There is no empty-input guard here: "" splits to [""] and nothing passes the filter,
            // so the view is left as it was and the loop returns "--" from getWeatherDescription.
            val weatherInfoAll = weather.split("/").toTypedArray()
            val weatherInfo = weatherInfoAll.filter { !TextUtils.isEmpty(it) && isKnownWeather(it) }
            // The view is written only when a known part exists; otherwise it keeps its previous
            // text while a description is still returned.
            if (weatherInfo.isNotEmpty()) {
                view.text = SpannedTextFactory.FACTORY.create("$temp ")
                    .setText(weatherInfo[0])
                    .setDrawableRes(getWhiteWeatherIcon(weatherInfo[0])).build()
            }

            val sb = StringBuffer()
            // Every part is described, known or not, and joined with "/" in input order; "晴/abc"
            // yields the sunny string followed by "/" and nothing after it.
            for (i in weatherInfoAll.indices) {
                if (i != 0) sb.append("/")
                sb.append(getWeatherDescription(context, weatherInfoAll[i]).trim())
            }
            val weatherdes = sb.toString()
            return weatherdes
        }

        @JvmStatic
        fun isKnownWeather(weather: String): Boolean {
            // Decides which parts buildWeatherSpan and updateTemperatureView may draw; it lists
            // the same 23 names as the mapping functions.
            return when (weather) {
                "晴", "阴", "中雪", "中雨", "雨", "雪", "大雨", "多云",
                "大雪", "小雨", "小雪", "暴雨", "暴雪", "浮尘", "阵雨",
                "尘暴风", "旋转风", "霾", "雾", "暴风雨", "暴风雪",
                "雨夹雪", "雷阵雨" -> true
                else -> false
            }
        }
    }

    /**
     * 根据起始日期构建向前/向后的日期范围
     */
    fun buildDateRange(startDate: String): MutableList<TicketLowCalendarModel> {
        // The > comparisons below compare strings, which match date order only for fixed-width,
        // year-first text such as ISO dates.
        var dateTemp = DateUtils.getCurrentDate()
        val minusDig = -7
        val minusTemp = DateUtils.addDays(startDate, minusDig)
        val addDig = 7
        val addTemp = DateUtils.addDays(startDate, addDig)
        val afterOneYear = 1
        val yearAddTemp = DateUtils.addYears(dateTemp, afterOneYear)
        var addDays = 1
        // There are three cases. If startDate - 7 is not after today, the window is 16 days from
        // today. Else, if startDate + 7 passes one year from today, it is 16 days ending the day
        // before that limit. Otherwise it is 16 days from startDate - 7 to startDate + 8.
        if (minusTemp > dateTemp) {
            if (addTemp > yearAddTemp) {
                dateTemp = yearAddTemp
                addDays = -1
            } else {
                dateTemp = minusTemp
            }
        }
        // The sign of the day count carries the direction: 15 builds forward, -15 backward.
        return buildCalendarDays(dateTemp, addDays * 15, startDate)
    }

    private fun buildCalendarDays(
        startDate: String,
        days: Int,
        selectedDate: String
    ): MutableList<TicketLowCalendarModel> {
        val list = ArrayList<TicketLowCalendarModel>()
        val date = Calendar.getInstance()
        try {
            date.time = DateUtils.parseIsoDate(startDate)
            // Going back days - 1 makes the forward loop end one day before the anchor: for -15 it
            // starts 16 days earlier and ends at anchor - 1.
            if (days < 0) {
                date.add(Calendar.DATE, days - 1)
            }
            val absDays = days.absoluteValue
            // The range is inclusive, so it makes |days| + 1 models, 16 for either sign of 15.
            for (i in 0..absDays) {
                if (i != 0) date.add(Calendar.DATE, 1)
                val cDateTemp = DateUtils.formatDateIso(date.time)
                val model =
                    TicketLowCalendarModel(cDateTemp, null, null, "--", null, false)
                // Exact string match against the formatted date, so a selectedDate in another
                // format marks nothing.
                model.isSelected = selectedDate == cDateTemp
                list.add(model)
            }
        } catch (e: ParseException) {
        }
        // An unparseable start date leaves the list empty, since parsing happens before every add.
        return list
    }

    /**
     * 格式化航班类型加括号: "直飞" -> "(直飞)"
     */
    fun wrapInParentheses(flightType: String): String {
        // Empty input stays empty rather than becoming "()".
        return if (flightType.isEmpty()) flightType else "($flightType)"
    }

    /**
     * 格式化航班日期：当地时间文字换行后接日期中的日
     */
    fun formatFlightDate(originTimeStr: String?): String {
        if (originTimeStr.isNullOrBlank()) return ""

        try {
            var time = getString2(R.string.local_time_flight) + "\n"
            // Assumes the day sits at indexes 8-9, as in yyyy-MM-dd text; a shorter string throws,
            // is caught, and yields "".
            val day = originTimeStr.substring(8, 10)
            time += if (LocaleHelper.isEnglish()) {
                // The suffix is chosen by the two-digit day with its leading zero kept: "21" gives
                // "21st", "11" gives "11th", "05" gives "05th".
                if ("01" == day || "21" == day || "31" == day) {
                    day + "st"
                } else if ("02" == day || "22" == day) {
                    day + "nd"
                } else if ("03" == day || "23" == day) {
                    day + "rd"
                } else {
                    day + "th"
                }
            } else {

                // Other locales append the day_of_month string after the number instead of an
                // English suffix.
                day + getString2(R.string.day_of_month)
            }
            return time

        } catch (e: Exception) {

        }
        return ""
    }
}
