/*
 * Builds the spoken announcement text for one flight's details from formatted string resources.
 * toString assembles it in a fixed order: route and times first, then the aircraft model if known,
 * then status and counter, gate and baggage info, and finally the preceding flight when enabled.
 * Overriding toString means printing or logging this data class yields the announcement instead of
 * the usual field dump.
 */
package com.talrarix.elder.common.model.flight_dynamics

import android.content.Context
import android.text.TextUtils
import app.util.DateUtils
import app.util.getFormattedString
import com.talrarix.elder.R

data class ObteRixDetailsSpeechModel(var context: Context,
                                            var flightNO: String? = "",//航班号
                                            var flightDepName: String? = "",//出发机场名称
                                            var flightArrName: String? = "",//到达机场名称
                                            var depTimePlan: String? = "",//计划起飞时间
                                            var departTime: String? = "",
                                            var arrTimePlan: String? = "",//计划到达时间
                                            var arrivateTime: String? = "",
                                            var planeModel: String? = "",//机型
                                            var flightStatus: String? = "",//航班状态
                                            var ckiCounter: String? = "",//值机柜台
                                            var gate: String? = "",//登机口
                                            var baggage: String? = "",//行李转盘
                                            var flightArrPort: String? = "",//到达楼层
                                            var showPre: Boolean = false,
                                            var preFlightNO: String? = "",//前序航班号
                                            var preFlightStatus: String? = "",//前序航班动态
                                            var CheckinGateOther: String? = "",
                                            var BoardGateOther: String? = "",//登机口其他信息
                                            var ArrGateOther: String? = "") {//行李转盘其他信息

    override fun toString(): String {
        //生成播报
        val stringBuilder = StringBuilder()

        // The arguments must follow the placeholder order of string_e_speech_dyn_detail_a. Only
        // the actual departure and arrival times are converted from hourMinuteFormat to
        // chineseHourMinuteFormat. The planned times are inserted exactly as stored.
        stringBuilder.append(getFormattedString(R.string.string_e_speech_dyn_detail_a, flightNO, flightDepName, flightArrName,
                depTimePlan, DateUtils.convertDateSafe(departTime, DateUtils.hourMinuteFormat, DateUtils.chineseHourMinuteFormat),
                arrTimePlan, DateUtils.convertDateSafe(arrivateTime, DateUtils.hourMinuteFormat, DateUtils.chineseHourMinuteFormat)))

        if (TextUtils.isEmpty(planeModel).not()) {//机型有可能是空，空不显示
            stringBuilder.append(getFormattedString(R.string.string_e_speech_dyn_detail_plane_model, planeModel))
        }

        // The counter, gate, baggage carousel and arrival floor each replace the placeholder "--"
        // with "待定". For example, gate "--" is spoken as 待定, while "A12" stays "A12". The three
        // *Other fields are passed through unchanged, and any null or empty value is left to the
        // format call.
        stringBuilder.append(getFormattedString(R.string.string_e_speech_dyn_detail_b,
                flightStatus,
                if (TextUtils.equals(ckiCounter, "--")) "待定" else ckiCounter,
                CheckinGateOther,
                if (TextUtils.equals(gate, "--")) "待定" else gate,
                BoardGateOther,
                if (TextUtils.equals(baggage, "--")) "待定" else baggage,
                if (TextUtils.equals(flightArrPort, "--")) "待定" else flightArrPort,
                ArrGateOther))

        // When showPre is false, preFlightNO and preFlightStatus are ignored even if they are set.
        if (showPre) {//根据是否显示前序航班显示前续动态
            stringBuilder.append(getFormattedString(R.string.string_e_speech_dyn_detail_pre, preFlightNO, preFlightStatus))
        }
        return stringBuilder.toString()
    }
}
