/*
 * Binds one flight search result from a map into a result row. Departure and arrival times are cut
 * from planned date-time strings, and terminal labels join an airport name with an optional
 * terminal code. The flight line is built with SpannedTextFactory from the airline name, its icon,
 * the flight number and the aircraft model. The status text is tinted by flightStatusFlag. The
 * departure string, terminal labels, flight number and status are also reused to build the text
 * for the speech view.
 */
package com.talrarix.elder.flight_dynamics.adapter

import android.text.TextUtils
import androidx.core.view.isVisible
import app.booking.CompanyIconUtils
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemEObteRixResultBinding
import java.text.SimpleDateFormat
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.filterPlaceholder
import app.util.SpannedTextFactory
import app.util.getFormattedString
import util.isSpeechAvailable

class EObteRixResultAdapter : VBAdapter<Map<String, Any?>, ItemEObteRixResultBinding>() {

    override fun ItemEObteRixResultBinding.bindItem(holder: RecyclerHolder, item: Map<String, Any?>, position: Int) {
        val startDateStr = item["flightDeptimePlan"]?.toString() ?: ""
        // The plan strings are parsed elsewhere with the "yyyy-MM-dd HH:mm" pattern, so characters
        // from index 11 on are the "HH:mm" part. A value of 11 characters or fewer leaves the time
        // text as it is.
        if (startDateStr.length > 11) {
            tvStartTime.text = startDateStr.substring(11, startDateStr.length)
        }
        val endDateStr = item["flightArrtimePlan"]?.toString() ?: ""
        if (endDateStr.length > 11) {
            tvEndTime.text = endDateStr.substring(11, endDateStr.length)
        }
        // The raw strings are passed even when empty, so describeDayDifference gets the same input
        // as the time cutting above.
        tvTimeDistance.text = DateUtils.describeDayDifference(holder.context, startDateStr, endDateStr)
        //起飞机场航站楼
        val startTerminal: String
        // If filterPlaceholder leaves nothing, the label is the airport name alone. Otherwise the
        // terminal code is appended directly after the name with no separator.
        val startTerminalCode = filterPlaceholder(item["flightTerminal"]?.toString() ?: "")
        if (TextUtils.isEmpty(startTerminalCode)) {
            startTerminal = ReferenceDataFacade.getAirPortName2(item["flightDep"]?.toString() ?: "")
        } else {
            startTerminal = ReferenceDataFacade.getAirPortName2(item["flightDep"]?.toString() ?: "") + startTerminalCode
        }
        //到达机场航站楼
        val endTerminal: String
        val endTerminalCode = filterPlaceholder(item["flightHTerminal"]?.toString() ?: "")
        if (TextUtils.isEmpty(endTerminalCode)) {
            endTerminal = ReferenceDataFacade.getAirPortName2(item["flightArr"]?.toString() ?: "")
        } else {
            endTerminal = ReferenceDataFacade.getAirPortName2(item["flightArr"]?.toString() ?: "") + endTerminalCode
        }
        tvStartTermail.text = startTerminal
        tvEndTermail.text = endTerminal

        val companyName = item["companyName"]?.toString() ?: ""
        val flightNo = item["flightNO"]?.toString() ?: ""
        val flightModel = item["flightModel"]?.toString() ?: ""
        val modelType = item["modelType"]?.toString() ?: ""
        // The builder starts empty. The airline name and its icon are added only when companyName
        // is present.
        val builder = SpannedTextFactory.create("")
        if (!TextUtils.isEmpty(companyName)) {
            builder
                .setText(companyName)
                .setDrawableRes(CompanyIconUtils.getCompanyIconRes(holder.context, companyName))
        }
        // With flight number, model and model type all present, the flight text reads " flightNo |
        // flightModel (modelType)". Without modelType the parentheses are dropped, and with the
        // number alone only " flightNo" is added. Without a flight number, no flight text is added
        // even if a model is present.
        if (!TextUtils.isEmpty(flightNo) && !TextUtils.isEmpty(flightModel) && !TextUtils.isEmpty(modelType)) {
            builder.setText(" $flightNo | $flightModel ($modelType)")
        } else if (!TextUtils.isEmpty(flightNo) && !TextUtils.isEmpty(flightModel)) {
            builder.setText(" $flightNo | $flightModel")
        } else if (!TextUtils.isEmpty(flightNo)) {
            builder.setText(" $flightNo")
        }
        tvFlightModel.text = builder.build()
        val flightStatus = item["flightStatus"]?.toString() ?: ""
        tvFlightStatus.text = flightStatus
        // Flag "0" gives yellow, "1" red, "2" and "4" blue, "3" orange and "5" green. Any other
        // value leaves the background unchanged.
        when (item["flightStatusFlag"]?.toString() ?: "") {
            "0" -> {
                tvFlightStatus.setBackgroundResource(R.drawable.bg_e_flight_dyn_curser_yellow)
            }
            "1" -> {
                tvFlightStatus.setBackgroundResource(R.drawable.bg_e_flight_dyn_curser_red)
            }
            "2" -> {
                tvFlightStatus.setBackgroundResource(R.drawable.bg_e_flight_dyn_curser_blue)
            }
            "3" -> {
                tvFlightStatus.setBackgroundResource(R.drawable.bg_e_flight_dyn_curser_orange)
            }
            "4" -> {
                tvFlightStatus.setBackgroundResource(R.drawable.bg_e_flight_dyn_curser_blue)
            }
            "5" -> {
                tvFlightStatus.setBackgroundResource(R.drawable.bg_e_flight_dyn_curser_green)
            }
        }
        // The speech view is shown only when isSpeechAvailable allows it. Its text is the
        // departure date and time, converted from "yyyy-MM-dd HH:mm" into the Chinese date and
        // hour-minute formats with convertDateSafe, followed by both terminal labels, the flight
        // number and the status.
        speechview.isVisible = isSpeechAvailable()
        speechview.setSpeechText(this.getFormattedString(R.string.string_e_speech_dyn_result_item,
            DateUtils.convertDateSafe(startDateStr, SimpleDateFormat("yyyy-MM-dd HH:mm"), DateUtils.chineseDateFormat),
            DateUtils.convertDateSafe(startDateStr, SimpleDateFormat("yyyy-MM-dd HH:mm"), DateUtils.chineseHourMinuteFormat),
            startTerminal, endTerminal, flightNo, flightStatus))
    }
}
