/*
 * Holds one trip segment's flight, check-in and baggage data as nullable fields, and turns them
 * into ready-to-show values: schedule strings, status labels, view visibilities, layout gravity
 * and orientation, and styled spans. Each derived value is a getter, so it is rebuilt on every
 * read from the current fields. The baggage span decides the check-in row's gravity and
 * orientation, and a non-empty seatNo switches both the check-in title and text to seat mode.
 * Nested models carry transit stop, notice and flight-state entries. String, colour and drawable
 * lookups go through app.util helpers that read app resources.
 */
package com.talrarix.elder.common.model.travel

import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.util.SpannedTextFactory
import app.util.getColor
import app.util.getFormattedString
import app.util.getString2
import com.talrarix.elder.R
import java.io.Serializable

/**
 * Every property defaults to null, so an instance can be built from any subset of fields. The var
 * properties, such as seatNo, hasBag and bagCount, can change after construction, and the getters
 * that read them give the new result on their next read.
 */
data class TravelDetailsModel(
    val addRemind: String? = null,
    val aircraftStopINFlag: String? = null,
    val aircraftStopOutFlag: String? = null,
    val arrDateReady: String? = null,
    val arrDateReadyFlag: String? = null,
    val arrTerminal: String? = null,
    val arrTimeReady: String? = null,
    val arrivalDate: String? = null,
    val arrivalTime: String? = null,
    val bag: String? = null,
    var bagCount: String? = null,
    val bagMsg: String? = null,
    val bagTags: String? = null,
    val bagTrilateral: String? = null,
    val bagUrl: String? = null,
    val bagWeight: String? = null,
    val baggageAllowance: String? = null,
    val baseFareAmount: String? = null,
    val cabinClassType: String? = null,
    val cabinId: String? = null,
    val cabinName: String? = null,
    val capitalAirportGuide: String? = null,
    val checkInStatusMsg: String? = null,
    val checkInType: Boolean? = null,
    val checkTime: String? = null,
    val co2Number: String? = null,
    val color: String? = null,
    val couponStatus: String? = null,
    val couponStatusMsg: String? = null,
    val currencyCode: String? = null,
    val depDateReady: String? = null,
    val depDateReadyFlag: String? = null,
    val depTerminal: String? = null,
    val depTimeReady: String? = null,
    val depTimeZone: String? = null,
    val departureDate: String? = null,

    val departureTime: String? = null,

    val dutyCode: String? = null,
    val flightStatus: String? = null,
    val flightType: String? = null,
    val fltDistance: String? = null,
    val fltDuration: String? = null,
    val coordinate: String? = null,
    //航班动态当前站
    val flightNowStation: String? = null,
    //航班总飞行时间  fltTime
    val fltTime: String? = null,
    //已飞时间
    val flyTime: String? = null,
    val freeBagCount: String? = null,
    val freeBagWeight: String? = null,
    val gateMapUrl: String? = null,
    val givenName: String? = null,
    var hasBag: String? = null,
    val iata: String? = null,
    val ifOpen: String? = null,
    val ifWait: String? = null,
    val waitInfo: String? = null,
    val insuranceFlag: Boolean? = null,
    val irregularFlight: Boolean? = null,
    val isHaveCo2: String? = null,
    val isInter: String? = null,
    val isMeal: String? = null,
    val littleCo2Url: String? = null,
    val mealDes: String? = null,
    val netFlag: String? = null,
    val planeCompany: String? = null,
    val planeCompanyName: String? = null,
    val planeSize: String? = null,
    val planeSizeName: String? = null,
    // 机型描述
    val planeStyle: String? = null,
    val preCheckInMsg: String? = null,
    val realArrDate: String? = null,
    val realArrTime: String? = null,
    val realDepDate: String? = null,
    val realDepTime: String? = null,
    var seatNo: String? = null,
    val serviceLamp: String? = null,
    val surName: String? = null,
    val taxesAmount: String? = null,
    val total: String? = null,
    //实际承运航空公司
    val carrierAirlineCode: String? = null,
    //实际承运航空号
    val carrierFlightNumber: String? = null,
    val mcAirlineCode: String? = null,
    var bagStatusInfl: String? = null,
    val mcFlightNumber: String? = null,
    //经停前往的机场地点
    val tripInfo: TransitModel? = null,
    //弹窗内部显示老的字段
    val oldVersionBroadcastMsg: String? = null,
    var baggageGuidePromptAll: String? = null,
    var notice: MutableList<NoticeModel>? = null,
    var flightStateList: MutableList<FlightStateModel>? = null
) {

    // substring(5, 10) keeps characters 5 to 9, which is the month and day of a yyyy-MM-dd value.
    // A date shorter than ten characters throws, and the catch then blanks the whole text, not
    // just the date part. A null date leaves only that segment empty.
    val arrivalPlanTimeText: String
        get() = try {
            "${getString2(R.string.plan_string)} ${arrivalDate?.substring(5, 10) ?: ""} ${arrivalTime ?: ""}"
        } catch (e: Exception) {
            ""
        }

    // Same rules as arrivalPlanTimeText, applied to the departure date and time.
    val departurePlanTimeText: String
        get() = try {
            "${getString2(R.string.plan_string)} ${departureDate?.substring(5, 10) ?: ""} ${departureTime ?: ""}"
        } catch (e: Exception) {
            ""
        }

    // Checks actual, then estimated, then planned, in the same order as departureTimeText, so the
    // label matches the time shown beside it. Empty strings count as missing.
    val departureFlightStatusText: CharSequence
        get() = when {
            !realDepTime.isNullOrEmpty() ->  //已飞
                "实际起飞"
            !depTimeReady.isNullOrEmpty() ->  //预计
                "预计起飞"
            else ->
                "计划起飞"
        }
    // Prefers actual, then estimated, then scheduled time. "--" appears only when arrivalTime is
    // null; an empty arrivalTime yields empty text.
    val arrivalTimeText: CharSequence
        get() = when {
            !realArrTime.isNullOrEmpty() ->  //已飞
                realArrTime
            !arrTimeReady.isNullOrEmpty() ->  //预计
                arrTimeReady
            else ->
                arrivalTime ?: "--"
        }

    // Uses the same precedence as departureFlightStatusText, so for example a set realDepTime
    // pairs with the actual-departure label.
    val departureTimeText: CharSequence
        get() = when {
            !realDepTime.isNullOrEmpty() ->  //已飞
                realDepTime
            !depTimeReady.isNullOrEmpty() ->  //预计
                depTimeReady
            else ->
                departureTime ?: "--"
        }


    // Shown only for flightType "5", "6" or "7", the same codes that getFlightReasonTitleText and
    // getFlightReasonDescText map to delay or cancellation strings.
    val flightReasonVisibility: Int
        get() = when (flightType) {
            "5", "6", "7" -> View.VISIBLE
            else -> View.GONE
        }

    val checkInTipVisibility: Int
        get() = when {
            preCheckInMsg.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }

    // Builds checkInBaggageText to test it, and that text is non-empty exactly when hasBag is "Y".
    // With baggage the text aligns to start, otherwise to end.
    val checkInStateTextGravity: Int
        get() = when {
            checkInBaggageText.isNotEmpty() -> Gravity.START
            else -> Gravity.END
        }

    // Uses the same test as checkInStateTextGravity: a vertical layout when the baggage line
    // exists, horizontal otherwise.
    val checkInStateOrientation: Int
        get() = when {
            checkInBaggageText.isNotEmpty() -> LinearLayout.VERTICAL
            else -> LinearLayout.HORIZONTAL
        }

    val checkInBaggageVisibility: Int
        get() {
            return when {
                // Both conditions must hold: a non-empty checkInStatusMsg and a hasBag of exactly
                // "Y". A null hasBag compares as not equal.
                checkInStatusMsg.isNullOrEmpty() -> View.GONE
                hasBag.equals("Y") -> View.VISIBLE
                else -> View.GONE
            }
        }

    //值机状态 行李等 text
    val checkInBaggageText: CharSequence
        get() = when {
            // Only the exact, case-sensitive "Y" builds the span. It is an icon, a space, then the
            // luggage_count string, bolded, clickable and underlined; a null bagCount is formatted
            // as an empty string.
            hasBag.equals("Y") ->
                SpannedTextFactory.create("image")
                    .setDrawableRes(R.drawable.icon_e_baggage)
                    .setText(" ")
                    .setText(getFormattedString(R.string.luggage_count, bagCount ?: ""))
                    .setBold()
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                        }
                    })
                    .setUnderline()
                    .build()
            else -> ""
        }

    val checkInStatusTitle: CharSequence
        get() = when {
            // Uses the same seatNo test as checkInStatusText, so the title and the text always
            // switch together.
            !seatNo.isNullOrEmpty() -> getString2(R.string.manual_board_seat_number)
            else -> getString2(R.string.checkin_state)
        }

    val checkInStatusText: CharSequence
        get() = when {
            // A seat number takes priority over any check-in status. It is shown with the seat
            // icon in text_3 colour and underlined.
            !seatNo.isNullOrEmpty() ->
                SpannedTextFactory.create("image")
                    .setDrawableRes(R.drawable.icon_e_travel_seat)
                    .setText(" ")
                    .setText(seatNo ?: "")
                    .setForegroundColor(getColor(R.color.text_3))
                    .setUnderline()
                    .build()

            // checkInType true gives the text_2cc779 colour with underline. False or null falls to
            // the text_ff9f00 branch, which has no underline.
            checkInType == true -> SpannedTextFactory.create(checkInStatusMsg)
                .setForegroundColor(getColor(R.color.text_2cc779))
                .setUnderline()
                .build()

            else -> SpannedTextFactory.create(checkInStatusMsg)
                .setForegroundColor(getColor(R.color.text_ff9f00))
                .build()
        }

    val waitingCounterVisibility: Int
        get() {
            return when {
                // Only the exact string "1" shows the waiting counter; any other value, including
                // null, hides it.
                ifWait == "1" -> View.VISIBLE
                else -> View.GONE
            }
        }

    // Describes the stop used by tripInfo. Most keys are upper-case, several fields are untyped
    // Any?, and CHANGE_DATE is a non-null Long that defaults to 0.
    data class TransitModel(
        val DEPARTURETIME: String? = null,
        val DEPARTURECODE: String? = null,
        val DEPARTUREDATE: String? = null,
        val SEATNO: Any? = null,
        val USERID: String? = null,
        val GIVENNAME: Any? = null,
        val GATE: Any? = null,
        val AIRLINECODE: String? = null,
        val COUPONNUMBER: String? = null,
        val DEPARTURETERMINAL: String? = null,
        val READ_FLAG: Any? = null,
        val ARRIVALTERMINAL: String? = null,
        val TICKETNUMBER: String? = null,
        val COUPONSTATUS: String? = null,
        val AIRPORTCODE: String? = null,
        val AIRPORTTIME: String? = null,
        val FLIGHTNUMBER: String? = null,
        val AIRPORTDATE: String? = null,
        val midMsg: String? = null,
        val SURNAME: Any? = null,
        val ID: String? = null,
        val CHANGE_DATE: Long = 0,
        val CERTTYPE: String? = null,
        val CERTID: String? = null,
        val cabin: String? = null,
        val CABINDES: String? = null,
        val AIRPORTDATEDES: String? = null,
        val DEPARTUREDATEDES: String? = null,
        val FLYTIME: String? = null,
        val FLYDISTANCE: String? = null
    )

    // Serializable, so a notice can be written with Java serialization on its own, even though the
    // enclosing model is not Serializable.
    data class NoticeModel(
        var title: String? = null,
        var content: String? = null,
        var url: String? = null
    ): Serializable


    // isHighlight is a String, not a Boolean, so callers compare text values.
    data class FlightStateModel(
        var title : String?=null,
        var isHighlight : String?=null
    ): Serializable

    // Codes "5" and "6" give the delay-proof title and "7" the cancellation title. Any other code
    // returns flyTime, although flightReasonVisibility hides the view for those codes.
    fun getFlightReasonTitleText(): CharSequence?{
        return when (flightType) {
            "5", "6" -> getString2(R.string.flight_delay_proof)
            "7" -> getString2(R.string.cancel_certificate)
            else -> flyTime
        }
    }


    // Uses the same code split as getFlightReasonTitleText, returning the delay or cancellation
    // reason label instead.
    fun getFlightReasonDescText(): CharSequence?{
        return when (flightType) {
            "5", "6" -> getString2(R.string.delay_realson)
            "7" -> getString2(R.string.cancel_realson)
            else -> flyTime
        }
    }

    fun classSeatDescText(model: TravelPlaneModel?): String {
        try {
            // Finds the first classDesc entry whose level equals cabinId and returns the desc at
            // get(1) of its seatInfo. A null cabinId matches a null level.
            model?.classDesc?.takeIf { it.isNotEmpty() }?.let { list ->
                list.firstOrNull {
                    cabinId.equals(it.level)
                }?.seatInfo?.get(1)?.desc?.let {
                    return it
                }
            }
        } catch (e: Exception) {

        }
        // Reached when the model or list is missing or empty, no entry matches, or desc is null.
        // It is also reached when the lookup throws, because the catch swallows the exception.
        return ""
    }
}
