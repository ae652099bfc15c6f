/*
 * Fills the views of ticket booking and payment screens from booking models: segment headers,
 * full, compact and connecting flight segments, trip rows, a one-line outbound summary, passenger
 * rows and a price breakdown. Each public method finds its child views by id inside the view it is
 * given, reads one model, formats dates and times through DateUtils, looks up airport, city and
 * company names through ReferenceDataFacade, and then sets text, visibility and click listeners.
 * The object keeps no state, so everything it does lives in the views passed in. Several rules
 * repeat across methods: a day-difference label appears only when the two dates differ and neither
 * is "--", the code-share marker is dropped for the airline code "CA" or a register-type-3 class,
 * and flight info lines are built from spans made by SpannedTextFactory. Click handlers that cast
 * the view context to AppCompatActivity need views inflated with an activity context.
 */
package app.ticket.ui

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.util.DateUtils
import app.util.PromotionTagChecker
import app.util.SpannedTextFactory
import app.util.TextFormatUtils
import app.util.TimeFormatUtils
import app.booking.CompanyIconUtils
import app.booking.DateFormatter
import app.reference.ReferenceDataFacade
import app.booking3.PassengerTypeChecker
import com.talrarix.base.common.ui.textview.MarqueeTextView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.pay.PayShowBaseModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TFlightEModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.talrarix.elder.common.model.ticketbook.TicketEDetailModel
import com.talrarix.elder.common.model.ticketbook.TicketFlightSegEModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.unility.web.ui.EWebViewActivity

/**
 * Ticket UI 绑定帮助类。
 */
object TicketViewBinder {

    /**
     * 设置乘客类型样式
     */
    fun setPassengerTypeStyle(tv_passenger_type: TextView, passengerType: String?) {
        // The branches are checked in order, so a type that neither isAdult nor isChild accepts
        // gets the third label. Child and that fallback share the yellow text colour and
        // background and differ only in the label string.
        when {
            PassengerTypeChecker.isAdult(passengerType) -> {
                tv_passenger_type.setText(R.string.adt_ticket)
                tv_passenger_type.setTextColor(ContextCompat.getColor(tv_passenger_type.context, R.color.color_blue_person))
                tv_passenger_type.setBackgroundResource(R.drawable.drawable_radius2_blue)
            }
            PassengerTypeChecker.isChild(passengerType) -> {
                tv_passenger_type.setText(R.string.chd_ticket)
                tv_passenger_type.setTextColor(ContextCompat.getColor(tv_passenger_type.context, R.color.color_yellow_line))
                tv_passenger_type.setBackgroundResource(R.drawable.drawable_radius2_yellow)
            }
            else -> {
                tv_passenger_type.setText(R.string.yinger_ticket)
                tv_passenger_type.setTextColor(ContextCompat.getColor(tv_passenger_type.context, R.color.color_yellow_line))
                tv_passenger_type.setBackgroundResource(R.drawable.drawable_radius2_yellow)
            }
        }
    }

    /**
     * Builds a segment header with three parts: a go or back label with an optional suffix, the
     * departure date with weekday followed by the time range, and the day-difference label.
     */
    fun bindSegmentHeader(
        view: View,
        ticketFlightSegModel: TicketFlightSegEModel,
        ticketBookModel: TicketEBookModel
    ) {
        val tvTripType = view.findViewById<TextView>(R.id.tv_trip_type)
        val tvDepartWeek = view.findViewById<TextView>(R.id.tv_depart_week)
        val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
        // A null date becomes an empty string, so two missing dates compare equal and give no
        // day-difference label.
        val departDate = ticketFlightSegModel.flightDepdatePlan ?: ""
        val arriveDate = ticketFlightSegModel.flightArrdatePlan ?: ""
        // "--" is treated as "no date". The label appears only for two real, different dates, for
        // example a departure date and the arrival date one day later.
        if (departDate != arriveDate
            && "--" != departDate
            && "--" != arriveDate
        ) {
            tvDistance.text = DateUtils.describeDayDifference(view.context, departDate, arriveDate)
        } else {
            tvDistance.text = ""
        }
        // Everything below sits inside one try, and any exception is swallowed. Views set before
        // the failing call keep their new values, and later views keep whatever they showed
        // before, so a failing time conversion leaves the old trip label in place.
        try {
            // Both times are converted from the hour-minute-second pattern to the hour-minute
            // pattern, so a departure time "08:05:00" shows as "08:05".
            val tempTime = DateUtils.convertDateSafe(
                ticketFlightSegModel.flightDeptimePlan ?: "",
                DateUtils.hourMinuteSecondFormat,
                DateUtils.hourMinuteFormat
            )
            val lastTime = DateUtils.convertDateSafe(
                ticketFlightSegModel.flightArrtimePlan ?: "",
                DateUtils.hourMinuteSecondFormat,
                DateUtils.hourMinuteFormat
            )
            // Two spaces separate the formatted date from the "start - end" time range.
            tvDepartWeek.text = "${DateFormatter.formatDateWithWeekday(view.context, departDate)}  $tempTime - $lastTime"
            val tripPositionFlag = ticketFlightSegModel.tripPositionFlag ?: ""
            // The flag is split on "-" and needs at least three parts. Part 0 is compared with "1"
            // to pick go or back. Part 1 is appended as the suffix unless part 2 is "1". For
            // example "1-2-3" gives flag "1" and type "2", "2-2-1" gives flag "2" and an empty
            // type, and fewer than three parts leave both empty.
            val tripPositionFlags = tripPositionFlag.split("-")
            var flag = ""
            var type = ""
            if (tripPositionFlags.size >= 3) {
                flag = tripPositionFlags[0]
                type = if (tripPositionFlags[2] == "1") "" else tripPositionFlags[1]
            }
            // A single-trip booking always gets the go label. Otherwise flag "1" gives go and
            // every other value, including an empty one, gives back.
            tvTripType.text = if (ticketBookModel.isSingle) {
                "${view.context.getString(R.string.go_ticket)}$type"
            } else {
                if (flag == "1") {
                    "${view.context.getString(R.string.go_ticket)}$type"
                } else {
                    "${view.context.getString(R.string.back_ticket)}$type"
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 绑定航班信息段
     */
    fun bindFlightSegment(
        view: View,
        flightSegModel: TicketFlightSegEModel,
        ticketBookModel: TicketEBookModel,
        ffmapInfo: HashMap<String, Any>
    ) {
        // Fills a detailed segment card: date, times, airports with terminals, cabin, duration,
        // airline icon, day difference, code-share text, stop-over text and a service-instruction
        // link that opens service conditions for the whole booking.
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvFlightDistance = view.findViewById<TextView>(R.id.tv_flight_distance)
        val tvCabinName = view.findViewById<TextView>(R.id.tv_cabin_name)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvDepartAirport = view.findViewById<TextView>(R.id.tv_depart_airport)
        val tvArriveAirport = view.findViewById<TextView>(R.id.tv_arrive_airport)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
        val tvCodeShare = view.findViewById<TextView>(R.id.tv_code_share)
        val tvShareAirline = view.findViewById<TextView>(R.id.tv_share_airline)
        val tvChangeTrip = view.findViewById<TextView>(R.id.tv_change_trip)
        val tvUseInstruction = view.findViewById<TextView>(R.id.tv_use_instruction)
        // cabinModels must not be empty. Only the first cabin supplies the cabin name and id shown
        // on this card.
        val model = ticketBookModel.cabinModels[0]
        tvDepartDate.text = DateFormatter.formatDateWithWeekday(
            view.context,
            flightSegModel.flightDepdatePlan
        )
        // Times use the same hour-minute-second to hour-minute conversion as the header, with the
        // nullable fields passed straight through.
        tvDepartTime.text = DateUtils.convertDateSafe(
            flightSegModel.flightDeptimePlan,
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        tvArriveTime.text = DateUtils.convertDateSafe(
            flightSegModel.flightArrtimePlan,
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        // The terminal follows the airport name after one space, so a segment without a terminal
        // ends with a trailing space.
        val departTerminal = flightSegModel.flightTerminal ?: ""
        val arrivedTerminal = flightSegModel.flightHTerminal ?: ""
        tvDepartAirport.text =
            "${ReferenceDataFacade.getAirPortName2(flightSegModel.flightDep ?: "")} $departTerminal"
        tvArriveAirport.text =
            "${ReferenceDataFacade.getAirPortName2(flightSegModel.flightArr ?: "")} $arrivedTerminal"
        val cabinName = model.cabinName ?: ""
        val cabinNewFFCabinId = model.newFFCabinId ?: ""
        // The result is the cabin name followed by newFFCabinId in parentheses. If both are
        // missing it shows just "()".
        tvCabinName.text = "${cabinName}($cabinNewFFCabinId)"
        // totalTime goes through formatHourMinute here, while the trip-based binders use
        // formatMinutes for their duration.
        tvFlightDistance.text = TimeFormatUtils.formatHourMinute(flightSegModel.totalTime ?: "")
        // Only the company icon is applied to tvFlightInfo here. This method never sets its text.
        CompanyIconUtils.setCompanyIconToView(view.context, flightSegModel.operatingAirline ?: "", tvFlightInfo)
        //设置是否显示隔天
        if (!flightSegModel.flightDepdatePlan.equals(flightSegModel.flightArrdatePlan, ignoreCase = false)
            && "--" != flightSegModel.flightDepdatePlan
            && "--" != flightSegModel.flightArrdatePlan
        ) {
            // Reached when the plan dates differ and neither is "--". Kotlin's nullable equals
            // treats two nulls as equal, so two missing dates clear the label.
            tvDistance.text =
                DateUtils.describeDayDifference(
                    view.context,
                    flightSegModel.flightDepdatePlan,
                    flightSegModel.flightArrdatePlan
                )
        } else {
            tvDistance.text = ""
        }
        // The code-share marker and description are hidden when the operating airline is empty or
        // "CA". Any other code shows both views, with the company short name and realFlightNo
        // joined without a space (short name "X" and number "123" give "X123") and passed into the
        // code-share description string.
        val operatingAirline = flightSegModel.operatingAirline ?: ""
        if (operatingAirline.isEmpty()) {
            tvCodeShare.visibility = View.GONE
            tvShareAirline.visibility = View.GONE
        } else if ("CA" == operatingAirline) {
            tvCodeShare.visibility = View.GONE
            tvShareAirline.visibility = View.GONE
        } else {
            val companyShortName = ReferenceDataFacade.getCompanyShortName(operatingAirline)
            val realFlightNo = flightSegModel.realFlightNo ?: ""
            tvShareAirline.text = view.context.getString(
                R.string.string_eorder_codesharedesc, "$companyShortName$realFlightNo"
            )
            tvShareAirline.visibility = View.VISIBLE
            tvCodeShare.visibility = View.VISIBLE
        }
        // This runs after the airline branch, so a register-type-3 class hides the marker even on
        // a shared flight, while the share description stays visible.
        val categoryCode = flightSegModel.classDesc ?: ""
        if (PromotionTagChecker.isRegisterType3(categoryCode)) {
            tvCodeShare.visibility = View.GONE
        }
        // TextUtils.equals accepts null, so a missing isDirect falls to the empty text and never
        // throws.
        if (TextUtils.equals(flightSegModel.isDirect, "1")) {
            tvChangeTrip.text = view.context.getString(R.string.string_stop_over)
        } else {
            tvChangeTrip.text = ""
        }
        // The listener is attached whether or not the marker is visible. A tap needs view.context
        // to be an AppCompatActivity for the dialog cast.
        tvCodeShare.setOnClickListener {
            DialogAlert.showDialog(
                view.context as AppCompatActivity,
                DialogModel(view.context.getString(R.string.code_share_hint))
            )
        }
        // INVISIBLE rather than GONE keeps the link's space in the layout, so rows line up whether
        // or not it shows.
        tvUseInstruction.visibility = if (flightSegModel.isShowInstruction) View.VISIBLE else View.INVISIBLE
        tvUseInstruction.setOnClickListener {
            // These values are read when the link is tapped, not when the row is bound.
            // flightInfoModels[0] must then be a TFlightEModel with a non-null flightSegmentList,
            // and cabinModels must be non-empty.
            val eFlightSegmentList =
                (ticketBookModel.flightInfoModels[0] as TFlightEModel).flightSegmentList!!
            val cabinModel = ticketBookModel.cabinModels[0]
            // The service-conditions view gets the whole booking, the first itinerary's segments
            // and ffmapInfo, and it ignores which segment this row shows.
            TicketHelper.showServiceConditions(view.context, ticketBookModel, eFlightSegmentList, cabinModel, ffmapInfo)
        }
    }

    /**
     * 绑定中转航班段
     */
    fun bindTransitSegment(
        view: View,
        flightSegmentList: List<TicketFlightSegEModel>,
        position: Int
    ) {
        // Binds one leg of a connecting journey at position in flightSegmentList. The previous leg
        // supplies the transfer wait, and the last leg also shows the first leg's directDesc.
        val tvTransTime = view.findViewById<TextView>(R.id.tv_trans_time)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvStartTime = view.findViewById<TextView>(R.id.tv_start_time)
        val tvStartCity = view.findViewById<TextView>(R.id.tv_start_city)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvCodeShare = view.findViewById<TextView>(R.id.tv_code_share)
        val tvShareAirline = view.findViewById<TextView>(R.id.tv_share_airline)
        val tvEndTime = view.findViewById<TextView>(R.id.tv_end_time)
        val tvEndCity = view.findViewById<TextView>(R.id.tv_end_city)
        val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
        val tvDirectDesc = view.findViewById<TextView>(R.id.tv_direct_desc)
        val tvTransStop = view.findViewById<TextView>(R.id.tv_trans_stop)
        val layout = view.findViewById<RelativeLayout>(R.id.rl_trans_stop)
        val tvShareMacauLabel = view.findViewById<TextView>(R.id.tv_share_macau_label)
        // position must be a valid index. The same list is also read at position - 1 and at index
        // 0 below.
        val ticketFlightSegModel = flightSegmentList[position]
        val stopStationList = ticketFlightSegModel.stopStationList
        // Each stop becomes one line made of the airport name, the stay string and the stop time,
        // with lines joined by newlines and no trailing newline. A null stop time adds nothing
        // after the stay string.
        if (stopStationList != null && stopStationList.isNotEmpty()) {
            val stopStationTxt = StringBuilder()
            for (k in stopStationList.indices) {
                val stopModel = stopStationList[k]
                if (k != 0) {
                    stopStationTxt.append("\n")
                }
                val time = stopModel?.stopTime ?: ""
                stopStationTxt.append(ReferenceDataFacade.getAirPortName2(stopModel?.stopStation))
                    .append(view.context.getString(R.string.stay)).append(time)
            }
            tvTransStop.text = stopStationTxt.toString()
            // The stop block is shown only when stops exist. An empty or null list hides the whole
            // layout.
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
        // The first leg has no transfer before it, so its transfer line is always hidden.
        if (position == 0) {
            tvTransTime.visibility = View.GONE
        } else {
            // The wait comes from the previous leg's flightStopTime, and the city from this leg's
            // departure code. An empty wait hides the line instead of showing a bare label.
            val stopTime = flightSegmentList[position - 1].flightStopTime ?: ""
            if(stopTime.isNotEmpty()){
                tvTransTime.text =
                    view.context.getString(R.string.string_tran_round) + "  ${ReferenceDataFacade.getCityNameByPar(ticketFlightSegModel.flightDep)}${
                        view.context.getString(R.string.stay)
                    }$stopTime"
                tvTransTime.visibility = View.VISIBLE
            }else{
                tvTransTime.visibility = View.GONE
            }
        }
        tvDepartDate.text = DateFormatter.formatDateWithWeekday(
            view.context,
            ticketFlightSegModel.flightDepdatePlan
        )
        tvStartTime.text = DateUtils.convertDateSafe(
            ticketFlightSegModel.flightDeptimePlan,
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        tvEndTime.text = DateUtils.convertDateSafe(
            ticketFlightSegModel.flightArrtimePlan,
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        // This follows the same day-difference rule as the other binders, with null dates turned
        // into empty strings first.
        val departDate = ticketFlightSegModel.flightDepdatePlan ?: ""
        val arriveDate = ticketFlightSegModel.flightArrdatePlan ?: ""
        if (departDate != arriveDate
            && "--" != departDate
            && "--" != arriveDate
        ) {
            tvDistance.text = DateUtils.describeDayDifference(view.context, departDate, arriveDate)
        } else {
            tvDistance.text = ""
        }
        val departTerminal = ticketFlightSegModel.flightTerminal ?: ""
        val arrivedTerminal = ticketFlightSegModel.flightHTerminal ?: ""
        // The terminal is appended after a space in the same way as in bindFlightSegment.
        tvStartCity.text = "${
            ReferenceDataFacade.getAirPortName2(
                ticketFlightSegModel.flightDep ?: ""
            )
        } $departTerminal"
        tvEndCity.text = "${
            ReferenceDataFacade.getAirPortName2(
                ticketFlightSegModel.flightArr ?: ""
            )
        } $arrivedTerminal"
        val operatingAirline = ticketFlightSegModel.operatingAirline ?: ""
        // For "CA", the marker is blanked by clearing its text, compound drawables and background
        // instead of hiding it, and its visibility is left as it was. An empty airline code is not
        // treated specially here and falls into the share branch.
        if ("CA" == operatingAirline) {
            tvCodeShare.text = ""
            tvCodeShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvCodeShare.setBackgroundResource(0)
            tvShareAirline.visibility = View.GONE
        } else {
            val companyShortName = ReferenceDataFacade.getCompanyShortName(operatingAirline)
            val realFlightNo = ticketFlightSegModel.realFlightNo ?: ""
            tvShareAirline.text = view.context.getString(
                R.string.string_eorder_codesharedesc,
                "${companyShortName}${realFlightNo}"
            )
            tvShareAirline.visibility = View.VISIBLE
            tvCodeShare.visibility = View.VISIBLE
        }
        // The label text comes straight from the model and is shown only when it is non-empty.
        val airMacauLabel = ticketFlightSegModel.airMacauLabel
        if (!airMacauLabel.isNullOrEmpty()) {
            tvShareMacauLabel.text = ticketFlightSegModel.airMacauLabel
            tvShareMacauLabel.visibility = View.VISIBLE
        } else {
            tvShareMacauLabel.visibility = View.GONE
        }
        // As in the other binders, this check runs last, so it overrides the VISIBLE set in the
        // share branch.
        val categoryCode = ticketFlightSegModel.classDesc ?: ""
        if (PromotionTagChecker.isRegisterType3(categoryCode)) {
            tvCodeShare.visibility = View.GONE
        }
        // The info line is built in this order: optional round company icon, flight number and " |
        // ", a clickable aircraft title when a model name exists, " | " plus duration, then
        // optional label and food parts each after " | ".
        val duration = TimeFormatUtils.formatHourMinute(ticketFlightSegModel.totalTime ?: "")
        val foodType = ticketFlightSegModel.foodType ?: ""
        val companyIconRes =
            CompanyIconUtils.getCompanyIconRes(view.context, ticketFlightSegModel.operatingAirline ?: "")
        // Each setText call on the factory appends one span-capable piece. The placeholder text
        // "companyRes" only carries the drawable set after it.
        val stringBuilder = SpannedTextFactory.FACTORY.create("")
        // Icon ids below 1 count as "no icon", and then the line starts directly with the flight
        // number.
        if (companyIconRes >= 1) {
            stringBuilder.setText("companyRes").setDrawableRes(companyIconRes)
                .setImageCircle(true)
            stringBuilder.setText(" ")
        }
        stringBuilder.setText("${ticketFlightSegModel.flightNo ?: ""} | ")
        val airMacauLabelTxt = ticketFlightSegModel.airMacauLabel ?: ""
        val modelName = ticketFlightSegModel.flightModel ?: ""
        val flightModelType = ticketFlightSegModel.flightModelType ?: ""
        val planeCompanyName = ticketFlightSegModel.planeCompanyName ?: ""
        if (modelName.isNotEmpty()) {
            // A LinkMovementMethod is needed for taps to reach the ClickableSpan on the aircraft
            // title. Without it the span is drawn but never fires.
            tvFlightInfo.movementMethod = LinkMovementMethod.getInstance()
            // The title joins planeCompanyName, modelName and flightModelType wrapped by
            // wrapInParentheses, with no spaces between them.
            val title = planeCompanyName + modelName + WeatherHelper.Instance.wrapInParentheses(flightModelType)
            stringBuilder.setText(title).setClickSpan(ModelIntroSpan(ticketFlightSegModel, view))
        }
        stringBuilder.setText(" | $duration")
        if (airMacauLabelTxt.isNotEmpty()) {
            // When airMacauLabel is present, this appends the fixed string_macau_label resource,
            // not the label text itself.
            stringBuilder.setText(" | " + view.context.getString(R.string.string_macau_label))
        }
        if (foodType.isNotEmpty()) {
            stringBuilder.setText(" | $foodType")
        }
        tvFlightInfo.text = stringBuilder.build()
        // Only the last leg shows directDesc, and it is read from the first leg of the list.
        if (position == flightSegmentList.size - 1) {
            val directDesc = flightSegmentList[0].directDesc
            if (!directDesc.isNullOrEmpty()) {
                tvDirectDesc.text = directDesc
                tvDirectDesc.visibility = View.VISIBLE
            }
        }
        // This listener is set whatever the marker's state, and tapping needs an AppCompatActivity
        // context.
        tvCodeShare.setOnClickListener {
            DialogAlert.showDialog(
                view.context as AppCompatActivity,
                DialogModel(view.context.getString(R.string.code_share_hint))
            )
        }
    }

    /**
     * 绑定航班信息（简化版）
     */
    fun bindFlightSegmentCompact(view: View, flightSegModel: TicketFlightSegEModel) {
        // A compact version of bindFlightSegment with no cabin or instruction link. It builds the
        // same span-based info line as bindTransitSegment, but without the duration, which goes to
        // tvFlightDistance instead.
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvFlightDistance = view.findViewById<TextView>(R.id.tv_flight_distance)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        // The two airport views are looked up as MarqueeTextView, so the layout must declare that
        // type for these ids.
        val tvDepartAirport = view.findViewById<MarqueeTextView>(R.id.tv_depart_airport)
        val tvArriveAirport = view.findViewById<MarqueeTextView>(R.id.tv_arrive_airport)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvChangeTrip = view.findViewById<TextView>(R.id.tv_change_trip)
        val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
        val tvCodeShare = view.findViewById<TextView>(R.id.tv_code_share)
        val tvShareAirline = view.findViewById<TextView>(R.id.tv_share_airline)
        val tvShareMacauLabel = view.findViewById<TextView>(R.id.tv_share_macau_label)
        // The departure date is turned from null into an empty string before weekday formatting,
        // whereas bindFlightSegment passes it through as is.
        tvDepartDate.text = DateFormatter.formatDateWithWeekday(
            view.context,
            flightSegModel.flightDepdatePlan ?: ""
        )
        tvDepartTime.text = DateUtils.convertDateSafe(
            flightSegModel.flightDeptimePlan ?: "",
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        tvArriveTime.text = DateUtils.convertDateSafe(
            flightSegModel.flightArrtimePlan,
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        val departTerminal = flightSegModel.flightTerminal ?: ""
        val arrivedTerminal = flightSegModel.flightHTerminal ?: ""
        tvDepartAirport.text =
            "${ReferenceDataFacade.getAirPortName2(flightSegModel.flightDep ?: "")} $departTerminal"
        tvArriveAirport.text =
            "${ReferenceDataFacade.getAirPortName2(flightSegModel.flightArr ?: "")} $arrivedTerminal"
        tvFlightDistance.text = TimeFormatUtils.formatHourMinute(flightSegModel.totalTime ?: "")
        // The raw nullable dates are compared with !=, so two nulls count as equal and clear the
        // label.
        if (flightSegModel.flightDepdatePlan != flightSegModel.flightArrdatePlan
            && "--" != flightSegModel.flightDepdatePlan
            && "--" != flightSegModel.flightArrdatePlan
        ) {
            tvDistance.text =
                DateUtils.describeDayDifference(
                    view.context,
                    flightSegModel.flightDepdatePlan,
                    flightSegModel.flightArrdatePlan
                )
        } else {
            tvDistance.text = ""
        }
        // The code-share visibility rules match bindFlightSegment: empty or "CA" hides both views,
        // and any other code shows the description with short name and flight number.
        val operatingAirline = flightSegModel.operatingAirline ?: ""
        if (operatingAirline.isEmpty()) {
            tvCodeShare.visibility = View.GONE
            tvShareAirline.visibility = View.GONE
        } else if ("CA" == operatingAirline) {
            tvCodeShare.visibility = View.GONE
            tvShareAirline.visibility = View.GONE
        } else {
            val companyShortName = ReferenceDataFacade.getCompanyShortName(operatingAirline)
            val realFlightNo = flightSegModel.realFlightNo ?: ""
            tvShareAirline.text = view.context.getString(
                R.string.string_eorder_codesharedesc, "$companyShortName$realFlightNo"
            )
            tvShareAirline.visibility = View.VISIBLE
            tvCodeShare.visibility = View.VISIBLE
        }
        // Label visibility is set both ways here, so a reused row cannot keep an old label.
        val airMacauLabel = flightSegModel.airMacauLabel
        if (!airMacauLabel.isNullOrEmpty()) {
            tvShareMacauLabel.text = flightSegModel.airMacauLabel
            tvShareMacauLabel.visibility = View.VISIBLE
        } else {
            tvShareMacauLabel.visibility = View.GONE
        }
        val categoryCode = flightSegModel.classDesc ?: ""
        // The register-type-3 result is computed once and applied after the airline branch, so it
        // overrides its VISIBLE.
        val isRegisterType3 = PromotionTagChecker.isRegisterType3(categoryCode)
        val foodType = flightSegModel.foodType ?: ""
        if (isRegisterType3) {
            tvCodeShare.visibility = View.GONE
        }
        // The pieces are added in the same order as in bindTransitSegment minus the duration, for
        // example "<icon> flightNo | titleCompanyModel(type) | label | food".
        val stringBuilder = SpannedTextFactory.FACTORY.create("")
        val companyIconRes =
            CompanyIconUtils.getCompanyIconRes(view.context, flightSegModel.operatingAirline ?: "")
        if (companyIconRes >= 1) {
            stringBuilder.setText("companyRes").setDrawableRes(companyIconRes)
                .setImageCircle(true)
            stringBuilder.setText(" ")
        }
        stringBuilder.setText("${flightSegModel.flightNo ?: ""} | ")
        val modelName = flightSegModel.flightModel ?: ""
        val airMacauLabelTxt = flightSegModel.airMacauLabel ?: ""
        val flightModelType = flightSegModel.flightModelType ?: ""
        val planeCompanyName = flightSegModel.planeCompanyName ?: ""
        // The wrapped type is computed even when there is no model name, but it is used only
        // inside the next branch.
        val planeTypeConfig = WeatherHelper.Instance.wrapInParentheses(flightModelType)
        if (modelName.isNotEmpty()) {
            tvFlightInfo.movementMethod = LinkMovementMethod.getInstance()
            // The title is clickable only when modelName is non-empty. A missing company name or
            // type just shortens the title.
            stringBuilder
                .setText(planeCompanyName + modelName + planeTypeConfig)
                .setClickSpan(ModelIntroDialogSpan(flightSegModel, view))
        }
        if (airMacauLabelTxt.isNotEmpty()) {
            stringBuilder.setText(" | " + view.context.getString(R.string.string_macau_label))
        }
        if (foodType.isNotEmpty()) {
            stringBuilder.setText(" | $foodType")
        }
        tvFlightInfo.text = stringBuilder.build()
        // Plain string equality gives the same result as the TextUtils.equals check in
        // bindFlightSegment, including for null.
        if (flightSegModel.isDirect == "1") {
            tvChangeTrip.text = view.context.getString(R.string.string_stop_over)
        } else {
            tvChangeTrip.text = ""
        }
        // The marker listener is set last and works whatever visibility the marker ended with.
        tvCodeShare.setOnClickListener {
            DialogAlert.showDialog(
                view.context as AppCompatActivity,
                DialogModel(view.context.getString(R.string.code_share_hint))
            )
        }
    }

    // 点击机型名称：有机型图片地址时打开机型介绍页，否则弹出提示
    private class ModelIntroDialogSpan(
        private val model: TicketFlightSegEModel,
        private val view: View
    ) : ClickableSpan() {
        /**
         * The fields are read at tap time from the model the span holds. The page URL is
         * modelImageUrl followed directly by modelImageName, with no separator added, so a base
         * "b/" and a name "n.png" give "b/n.png". The page opens from the bound view's context,
         * while the fallback dialog casts the tapped widget's context to AppCompatActivity.
         */
        override fun onClick(widget: View) {
            if (!model.modelImageUrl.isNullOrEmpty() && !model.modelImageName.isNullOrEmpty()) {
                val url = model.modelImageUrl + model.modelImageName
                EWebViewActivity.start(
                    view.context,
                    WebViewEModel(url, view.context.getString(R.string.aircraft_introduction))
                )
            } else {
                DialogAlert.showDialog(
                    widget.context as AppCompatActivity,
                    DialogModel(view.context.getString(R.string.ubable_get_plane_model))
                )
            }
        }
    }

    // 点击机型名称：有机型图片地址时打开机型介绍页，否则弹出提示
    private class ModelIntroSpan(
        private val model: TicketFlightSegEModel,
        private val view: View
    ) : ClickableSpan() {
        /**
         * The logic is identical to ModelIntroDialogSpan.onClick. Both image fields must be
         * non-empty before the introduction page opens, and any missing part shows the
         * unable-to-get-model dialog.
         */
        override fun onClick(widget: View) {
            if (!model.modelImageUrl.isNullOrEmpty() && !model.modelImageName.isNullOrEmpty()) {
                val url = model.modelImageUrl + model.modelImageName
                EWebViewActivity.start(
                    view.context,
                    WebViewEModel(url, view.context.getString(R.string.aircraft_introduction))
                )
            } else {
                DialogAlert.showDialog(
                    widget.context as AppCompatActivity,
                    DialogModel(view.context.getString(R.string.ubable_get_plane_model))
                )
            }
        }
    }

    /**
     * Writes the given title and content verbatim into the coupon row, with no formatting or
     * visibility change.
     */
    fun setCouponInfo(childView: View, title: String, content: String) {
        val tvCouponTitle = childView.findViewById<TextView>(R.id.tv_coupon_title)
        val tvCouponPrice = childView.findViewById<TextView>(R.id.tv_coupon_price)
        tvCouponTitle.text = title
        tvCouponPrice.text = content
    }

    /**
     * Builds one HTML line summarising the outbound journey: the joined flight numbers, transfer
     * details, the date with first departure and last arrival times, an optional day difference
     * and the cabin names.
     */
    fun bindGoTicketSummary(
        viewInfo: View,
        pelraVelModel: TicketECabinModel,
        flightInfoModel: TFlightEModel,
        position: Int
    ) {
        // flightSegmentList must be non-null and non-empty, because the first and last segments
        // are read directly.
        val ticketFlightSegModelListTmp = flightInfoModel.flightSegmentList!!
        val fristSegment = ticketFlightSegModelListTmp[0]
        // Arrival time and date come from the last segment, so the summary spans the whole journey.
        val lastSegment = ticketFlightSegModelListTmp[ticketFlightSegModelListTmp.size - 1]
        // sb collects HTML markup that Html.fromHtml parses at the end.
        val sb = StringBuffer()
        // The label is always the go string, whatever the segments contain.
        viewInfo.findViewById<TextView>(R.id.tv_back_flag)
            .text = viewInfo.context.getString(R.string.go_ticket)
        sb.append(fristSegment.flightNo)
        val departDate = fristSegment.flightDepdatePlan ?: ""
        // Only the month and day are kept, converted from DateUtils.getDateFormat() to "MM-dd".
        val dateInfo =
            DateUtils.convertDateSafe(departDate, DateUtils.getDateFormat(), DateUtils.getFormat("MM-dd"))
        val departTime = DateUtils.convertDateSafe(
            fristSegment.flightDeptimePlan,
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        val arriveTime = DateUtils.convertDateSafe(
            lastSegment.flightArrtimePlan,
            DateUtils.hourMinuteSecondFormat,
            DateUtils.hourMinuteFormat
        )
        val cabinClassName = pelraVelModel.cabinClassName
        val cabinName = pelraVelModel.cabinName
        // When both names exist they are joined with "-" ("Economy" and "Saver" give
        // "Economy-Saver"). Otherwise the two values are concatenated with no separator.
        val cabinNameInfo = if (!cabinClassName.isNullOrEmpty() && !cabinName.isNullOrEmpty()) {
            "${cabinClassName}-${cabinName}"
        } else {
            "${cabinClassName}${cabinName}"
        }
        var flightTimeInfo = "$dateInfo $departTime - $arriveTime"
        // For two or more segments, the flight numbers are joined with "·", for example
        // "AB1·AB2·AB3".
        if (ticketFlightSegModelListTmp.size >= 2) {
            val size = ticketFlightSegModelListTmp.size
            for (j in 1 until size) {
                sb.append("·" + ticketFlightSegModelListTmp[j].flightNo)
            }

            val intransit = " | " + viewInfo.context.getString(R.string.transit)
            // With exactly two segments, the transfer text names the first segment's arrival city
            // and the transit wait formatted by formatMinutes. With more, it shows the number of
            // transfers, size - 1, followed by the ci string, so three segments give " | <transit>
            // 2<ci>".
            if (size == 2) {
                val firstSegmentEnd = ReferenceDataFacade.getCityNameByPar(fristSegment.flightArr ?: "")
                val transitShipmentTime = flightInfoModel.transitShipmentTime?.toString() ?: ""
                flightTimeInfo =
                    "${intransit}${firstSegmentEnd} ${TimeFormatUtils.formatMinutes(transitShipmentTime)}"
            } else {
                flightTimeInfo = intransit + " " + (size - 1) + viewInfo.context.getString(R.string.ci)
            }
            // The <br> moves the date and time range onto a second line, for example "AB1·AB2 |
            // <transit>City <wait><br>MM-dd 08:00 - 14:30".
            sb.append("${flightTimeInfo}<br>${dateInfo} $departTime - $arriveTime".toString())

            // Only multi-segment summaries get a transparent background. The single-segment branch
            // leaves the background untouched.
            viewInfo.setBackgroundResource(R.color.transparent)
        } else {
            // A direct flight stays on one line, such as "AB1 | MM-dd 08:00 - 10:00".
            sb.append(" | ${dateInfo} $departTime - $arriveTime")
        }
        // The difference runs from the first departure date to the last arrival date, so it covers
        // the whole journey. It is wrapped in <small> only when the result is non-empty.
        val dayDifference =
            DateUtils.describeDayDifference(viewInfo.context, fristSegment.flightDepdatePlan, lastSegment.flightArrdatePlan)
        if (!dayDifference.isNullOrEmpty()) {
            sb.append("<small>($dayDifference)</small>")
        }
        // The cabin text always comes last, after the time range and any day difference.
        sb.append(" | $cabinNameInfo")
        viewInfo.findViewById<TextView>(R.id.tv_go_flightinfo)
            .text = Html.fromHtml(sb.toString())
    }

    fun bindPassenger(
        view: View,
        passengerModel: PayShowBaseModel.PassengerModel
    ) {
        // Fills one passenger row: the name, the type badge through setPassengerTypeStyle, the
        // credential type with its number, and an optional frequent-flyer card.
        val tvPassengerName = view.findViewById<TextView>(R.id.tv_passenger_name)
        val tvPassengerType = view.findViewById<TextView>(R.id.tv_passenger_type)
        val tvPassengerCardNo = view.findViewById<TextView>(R.id.tv_passenger_cardno)
        val tvPassengerFfCardNo = view.findViewById<TextView>(R.id.tv_passenger_ffcardno)
        tvPassengerName.text = passengerModel.name

        val passengerType = passengerModel.passengerType
        setPassengerTypeStyle(tvPassengerType, passengerType)

        // The credential code is mapped to a display name, and the number is shown through
        // maskTail after two spaces. A null number is masked as an empty string.
        val certificateType = ReferenceDataFacade.getCredentialType(passengerModel.crdentityType)
        val crdentityNo = passengerModel.crdentityNo ?: ""
        tvPassengerCardNo.text = "$certificateType  ${TextFormatUtils.maskTail(crdentityNo)}"

        val ffCardNo = passengerModel.ffCardNo
        // With no card number the row is hidden. Otherwise the member-card label is followed by
        // the number passed through maskMiddleDigits.
        if (ffCardNo.isNullOrEmpty()) {
            tvPassengerFfCardNo.visibility = View.GONE
        } else {
            tvPassengerFfCardNo.text =
                "${view.context.getString(R.string.login_member_card)}  ${TextFormatUtils.maskMiddleDigits(passengerModel.ffCardNo)}"
        }
    }

    fun bindTripSegment(
        activity: AppCompatActivity,
        view: View,
        tripInfoList: List<PayShowBaseModel.TripModel>,
        airlineType: Int,
        position: Int,
        tripPositionFlagTmp: String?
    ) {
        // Binds one trip row from a PayShowBaseModel trip list. The row's tripPositionFlag decides
        // the trip label, the top divider and whether a transfer line is shown, and the previous
        // row supplies the transfer wait.
        val tvTransStop = view.findViewById<TextView>(R.id.tv_trans_stop)
        val layout = view.findViewById<RelativeLayout>(R.id.rl_trans_stop)
        val tvTripType = view.findViewById<TextView>(R.id.tv_trip_type)
        val tvTransTime = view.findViewById<TextView>(R.id.tv_trans_time)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
        val tvStartTime = view.findViewById<TextView>(R.id.tv_start_time)
        val tvEndTime = view.findViewById<TextView>(R.id.tv_end_time)
        val tvStartCity = view.findViewById<TextView>(R.id.tv_start_city)
        val tvEndCity = view.findViewById<TextView>(R.id.tv_end_city)
        val tvCodeShare = view.findViewById<TextView>(R.id.tv_code_share)
        val tvShareAirline = view.findViewById<TextView>(R.id.tv_share_airline)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvCabinName = view.findViewById<TextView>(R.id.tv_cabin_name)
        val viewLineTop = view.findViewById<View>(R.id.view_line_top)
        // position must be a valid index into tripInfoList.
        val tripModel = tripInfoList[position]
        if (!tripModel.stopStation.isNullOrEmpty()) {
            val stopCity = tripModel.stopStation?.toString() ?: ""
            // Stop cities and stop times are split on "," with trailing empty entries dropped.
            // They are indexed in parallel; a stop city without a matching stop time gets an
            // empty time. For example "A,B" with "1h,2h".
            val stopCities = stopCity.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val stopTime = tripModel.stopTime ?: ""
            val stopTimes = stopTime.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // With the "A,B" and "1h,2h" example, this gives two lines: the city name for A, a
            // space, the stay string and "1h", then the same for B with "2h". Stop cities are
            // resolved with getCityNameByPar here, not with airport names.
            val stopStation = StringBuffer()
            for (k in stopCities.indices) {
                if (k != 0) {
                    stopStation.append("\n")
                }
                stopStation.append(ReferenceDataFacade.getCityNameByPar(stopCities[k]) + " " + activity.getString(R.string.stay) + stopTimes.getOrElse(k) { "" })
            }
            tvTransStop.text = stopStation
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
        // Split on "-", the flag must have at least three parts. flag is part 0, type is true when
        // part 1 is "1", and typeLimit is true when parts 1 and 2 are equal. "1-1-2" gives flag
        // "1", type true and typeLimit false, while "2-2-2" gives type false and typeLimit true.
        // Fewer parts leave everything empty or false.
        val tripPositionFlag = tripModel.tripPositionFlag ?: ""
        val tripPositionFlags = tripPositionFlag.split("-".toRegex()).toTypedArray()
        var flag = ""
        var type = false
        var typeLimit = false
        if (tripPositionFlags.size >= 3) {
            flag = tripPositionFlags[0]
            type = (tripPositionFlags[1] == "1")
            typeLimit = (tripPositionFlags[1] == tripPositionFlags[2])
        }
        // typeLimit can only turn the top divider on. This method never hides it.
        if (typeLimit) {
            viewLineTop.visibility = View.VISIBLE
        }
        // The branches are checked in order. A changed trip hides the label. Airline type 1 with
        // type true shows one-way. Type 3 with type true shows go for flag "1" and back otherwise.
        // Every other case hides the label.
        if (tripModel.change) {
            tvTripType.visibility = View.GONE
        } else if (airlineType == 1 && type) {
            tvTripType.text = activity.getString(R.string.one_way)
        } else if (airlineType == 3 && type) {
            if (flag == "1") {//去
                tvTripType.text = activity.getString(R.string.go_ticket)
            } else {
                tvTripType.text = activity.getString(R.string.back_ticket)
            }
        } else {
            tvTripType.visibility = View.GONE
        }
        // When type is false the previous row is read, so a row whose second flag part is not "1"
        // must not be at position 0.
        if (type) {
            tvTransTime.visibility = View.GONE
        } else {
            //中转时间
            val stopTime = tripInfoList[position - 1].flightStopTime ?: ""
            if(stopTime.isNotEmpty()){
                // The transfer text names this trip's departure city and the previous trip's
                // flightStopTime.
                tvTransTime.text = activity.getString(R.string.string_tran_round) + "  ${ReferenceDataFacade.getCityNameByPar(tripModel.departCity)}${
                    activity.getString(
                        R.string.stay
                    )
                }$stopTime"
            }else{
                tvTransTime.visibility = View.GONE
            }
        }

        // The departure and arrival times are shown exactly as the model holds them, not converted
        // like the segment binders do.
        tvDepartDate.text = DateFormatter.formatDateWithWeekday(activity, tripModel.departDate)
        tvStartTime.text = tripModel.departTime
        tvEndTime.text = tripModel.arriveTime
        val departDate = tripModel.departDate
        val arriveDate = tripModel.arriveDate
        // This uses the same day-difference rule as the other binders, applied to the trip's raw
        // nullable dates.
        if (departDate != arriveDate
            && "--" != departDate
            && "--" != arriveDate
        ) {
            tvDistance.text = DateUtils.describeDayDifference(activity, departDate, arriveDate)
        } else {
            tvDistance.text = ""
        }
        val departTerminal = tripModel.flightTerminal ?: ""
        val arrivedTerminal = tripModel.flightHTerminal ?: ""
        tvStartCity.text = "${ReferenceDataFacade.getAirPortName2(tripModel.departCity ?: "")} $departTerminal"
        tvEndCity.text = "${ReferenceDataFacade.getAirPortName2(tripModel.arriveCity ?: "")} $arrivedTerminal"
        // An empty airline hides both code-share views. A non-"CA" airline with isShowShareCode
        // set fills the description with the company short name only, without a flight number.
        // Every other case hides both views.
        val operatingAirline = tripModel.operatingAirline
        if (operatingAirline.isNullOrEmpty()) {
            tvCodeShare.visibility = View.GONE
            tvShareAirline.visibility = View.GONE
        } else if ("CA" != tripModel.operatingAirline
            && tripModel.isShowShareCode
        ) {
            val operatingAirline = tripModel.operatingAirline ?: ""
            val companyShortName = ReferenceDataFacade.getCompanyShortName(operatingAirline)
            tvShareAirline.text = activity.getString(R.string.string_eorder_codesharedesc, companyShortName)
            // For register-type-3 classes the marker is hidden. Otherwise a hint listener is
            // attached, and the listener set at the end of this method replaces it with the same
            // dialog.
            if (PromotionTagChecker.isRegisterType3(tripModel.classDesc)) {
                tvCodeShare.visibility = View.GONE
            } else {
                tvCodeShare.setOnClickListener {
                    DialogAlert.showDialog(
                        activity,
                        DialogModel(activity.getString(R.string.code_share_hint))
                    )
                }
            }
        } else {
            tvCodeShare.visibility = View.GONE
            tvShareAirline.visibility = View.GONE
        }
        val operatingAirline1 = tripModel.operatingAirline ?: ""
        // The icon span uses placeholder text "drawableId" and is followed by a space, and only
        // ids of 1 or more add it.
        val companyIconRes = CompanyIconUtils.getCompanyIconRes(activity, operatingAirline1)
        val stringBuilder = SpannedTextFactory.FACTORY.create("")
        if (companyIconRes >= 1) {
            stringBuilder.setText("drawableId")
                .setDrawableRes(companyIconRes)
                .setImageCircle(true)
                .setText(" ")
        }
        // flightNoType begins the visible text after the optional icon.
        stringBuilder.setText(tripModel.flightNoType)
        val baggLimit = tripModel.baggLimit
        // Baggage adds " | ", then a small package icon carried by the placeholder "package", then
        // a space and the limit.
        if (!baggLimit.isNullOrEmpty()) {
            stringBuilder.setText(" | ").setText("package").setDrawableRes(R.drawable.icon_epackage_smaller)
                .setText(" " + tripModel.baggLimit)
        }
        tvFlightInfo.text = stringBuilder.build()
        // The cabin text is the cabin name, then "-" and the child name when both exist, then
        // cabinId in parentheses every time. "Economy", "Saver" and "Y" give "Economy-Saver(Y)",
        // and a null id gives "()".
        val sb = StringBuffer()
        sb.append(tripModel.cabinName ?: "")
        val cabinChildName = tripModel.cabinChildName
        if (!cabinChildName.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append("-")
            }
            sb.append(tripModel.cabinChildName ?: "")
        }
        tvCabinName.text = sb.append("(${tripModel.cabinId ?: ""})")
        // This is set for every row and shows the code-share hint through the activity passed in,
        // with no cast needed.
        tvCodeShare.setOnClickListener {
            DialogAlert.showDialog(activity, DialogModel(activity.getString(R.string.code_share_hint)))
        }
    }

    fun bindTripDetail(
        activity: AppCompatActivity,
        view: View,
        tripModel: PayShowBaseModel.TripModel,
        pnr: String?
    ) {
        // Fills a single trip detail card from a TripModel. The times are shown as given, the
        // duration goes through formatMinutes, and the trip label is always one-way.
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvDepartAirport = view.findViewById<TextView>(R.id.tv_depart_airport)
        val tvCabinName = view.findViewById<TextView>(R.id.tv_cabin_name)
        val tvArriveAirport = view.findViewById<TextView>(R.id.tv_arrive_airport)
        val tvFlightDistance = view.findViewById<TextView>(R.id.tv_flight_distance)
        val tvCodeShare = view.findViewById<TextView>(R.id.tv_code_share)
        val tvShareAirline = view.findViewById<TextView>(R.id.tv_share_airline)
        val tvFlightInfo = view.findViewById<TextView>(R.id.tv_flight_info)
        val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
        val tvTripType = view.findViewById<TextView>(R.id.tv_trip_type)
        val departDate = tripModel.departDate
        val arriveDate = tripModel.arriveDate

        // The raw departure date, possibly null, is passed to the weekday formatter.
        tvDepartDate.text = DateFormatter.formatDateWithWeekday(activity, departDate)

        tvDepartTime.text = tripModel.departTime
        tvArriveTime.text = tripModel.arriveTime

        val departTerminal = tripModel.flightTerminal ?: ""
        val arrivedTerminal = tripModel.flightHTerminal ?: ""
        tvDepartAirport.text =
            "${ReferenceDataFacade.getAirPortName2(tripModel.departCity ?: "")} $departTerminal"
        tvArriveAirport.text =
            "${ReferenceDataFacade.getAirPortName2(tripModel.arriveCity ?: "")} $arrivedTerminal"

        // totalTime is treated as minutes here, while the segment binders use formatHourMinute.
        tvFlightDistance.text = TimeFormatUtils.formatMinutes(tripModel.totalTime ?: "")
        val sb = StringBuffer()
        sb.append(tripModel.cabinName ?: "")
        val cabinChildName = tripModel.cabinChildName
        if (!cabinChildName.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append("-")
            }
            sb.append(tripModel.cabinChildName ?: "")
        }
        // Unlike bindTripSegment, the parentheses are added only when cabinId is non-empty, so a
        // missing id leaves just the names.
        val cabinId = tripModel.cabinId
        if (!cabinId.isNullOrEmpty()) {
            sb.append("(${tripModel.cabinId ?: ""})")
        }
        tvCabinName.text = sb.toString()
        // 共享航班
        val operatingAirline = tripModel.operatingAirline
        // The marker is blanked by clearing its text, drawables and background instead of changing
        // its visibility. The share description includes realFlightNo here.
        if (operatingAirline.isNullOrEmpty()) {
            tvCodeShare.text = ""
            tvCodeShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvCodeShare.setBackgroundResource(0)
            tvShareAirline.visibility = View.GONE
        } else if ("CA" != tripModel.operatingAirline
            && tripModel.isShowShareCode
        ) {
            val operatingAirline = tripModel.operatingAirline ?: ""
            val realFlightNo = tripModel.realFlightNo ?: ""
            val companyShortName = ReferenceDataFacade.getCompanyShortName(operatingAirline)
            tvShareAirline.text =
                activity.getString(R.string.string_eorder_codesharedesc, "$companyShortName$realFlightNo")
            // A register-type-3 class blanks the marker the same way and attaches no listener, so
            // tapping it does nothing.
            if (PromotionTagChecker.isRegisterType3(tripModel.classDesc)) {
                tvCodeShare.text = ""
                tvCodeShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvCodeShare.setBackgroundResource(0)
            } else {
                tvCodeShare.setOnClickListener {
                    DialogAlert.showDialog(
                        activity,
                        DialogModel(activity.getString(R.string.code_share_hint))
                    )
                }
            }
        } else {
            tvCodeShare.text = ""
            tvCodeShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvCodeShare.setBackgroundResource(0)
            tvShareAirline.visibility = View.GONE
        }
        // The builder starts from flightNoType, with no icon span in front of it. The company icon
        // is applied to the view afterwards.
        val stringBuilder = SpannedTextFactory.FACTORY.create(tripModel.flightNoType)
        val baggLimit = tripModel.baggLimit
        if (!baggLimit.isNullOrEmpty()) {
            stringBuilder.setText(" | ").setText("package").setDrawableRes(R.drawable.icon_epackage_smaller)
                .setText(" ${tripModel.baggLimit}")
        }
        tvFlightInfo.text = stringBuilder.build()
        // This is called after the text is set, so the icon goes onto a view that already holds
        // the span text.
        CompanyIconUtils.setCompanyIconToView(activity, tripModel.operatingAirline, tvFlightInfo)
        //设置是否显示隔天
        if (departDate != arriveDate
            && "--" != departDate
            && "--" != arriveDate
        ) {
            tvDistance.text = DateUtils.describeDayDifference(activity, departDate, arriveDate)
        } else {
            tvDistance.text = ""
        }
        // The label is always one-way, whatever the trip flags say.
        tvTripType.setText(R.string.one_way)
    }

    fun bindPriceDetail(
        viewInfo: View,
        ticketDetailModel: TicketEDetailModel,
        hasEnableqEqualsStatus: Boolean
    ) {
        // Fills the price breakdown for one passenger category, either with separate airport, fuel
        // and other charges or with one combined surcharge row.
        val context = viewInfo.context
        val tvPersonType = viewInfo.findViewById<TextView>(R.id.tv_person_type)
        val tvTicketPrice = viewInfo.findViewById<TextView>(R.id.tv_ticket_price)
        val tvPersonNumber = viewInfo.findViewById<TextView>(R.id.tv_person_number)
        val tvAdtPrice = viewInfo.findViewById<TextView>(R.id.tv_adt_price)
        // 机场费
        val tvAirportPrice = viewInfo.findViewById<TextView>(R.id.tv_airport_price)
        //燃油费
        val tvOilPrice = viewInfo.findViewById<TextView>(R.id.tv_oil_price)
        val tvMachineTitle = viewInfo.findViewById<TextView>(R.id.tv_machine_title)
        val tvMachinePrice = viewInfo.findViewById<TextView>(R.id.tv_machine_price)
        val rlAirportFee = viewInfo.findViewById<RelativeLayout>(R.id.rl_airport_fee)
        val rlOilFee = viewInfo.findViewById<RelativeLayout>(R.id.rl_oil_fee)
        // Adult-boy tickets get their own label with a question-mark icon. Tapping it shows
        // string_12_16 and needs an AppCompatActivity context.
        if (ticketDetailModel.isAdtBoy) {
            tvPersonType.text = context.getString(R.string.string_adt_boy)
            tvPersonType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_question, 0)
            tvPersonType.setOnClickListener {
                DialogAlert.showMessage(
                    context as AppCompatActivity,
                    context.getString(R.string.string_12_16)
                )
            }
        } else {
            tvPersonType.text = context.getString(R.string.adt)
        }
        // Prices are the currency string followed by the raw model value with no number
        // formatting. The person count shows as "×" plus the count plus the people string.
        tvTicketPrice.text = context.getString(R.string.string_rmb) + ticketDetailModel.ticketTotalPrice
        tvPersonNumber.text = "×" + ticketDetailModel.personNumber + context.getString(R.string.people)
        tvAdtPrice.text = context.getString(R.string.string_rmb) + ticketDetailModel.ticketPrice
        // When true, the airport, fuel and other charges each get a row. When false, the airport
        // and fuel rows are hidden and a single airport-fuel surcharge row shows
        // taxesChinaNotHaveQ. The true branch never makes hidden rows visible again.
        if (hasEnableqEqualsStatus) {
            tvAirportPrice.text = context.getString(R.string.string_rmb) + ticketDetailModel.taxesOverPrice
            tvOilPrice.text = context.getString(R.string.string_rmb) + ticketDetailModel.taxesOverOilPrice
            tvMachineTitle.text = context.getString(R.string.other_surcharges)
            tvMachinePrice.text = context.getString(R.string.string_rmb) + ticketDetailModel.taxesOverOtherPrice
        } else {
            rlAirportFee.visibility = View.GONE
            rlOilFee.visibility = View.GONE
            tvMachineTitle.text = context.getString(R.string.airport_fuel_surcharge)
            tvMachinePrice.text = context.getString(R.string.string_rmb) + ticketDetailModel.taxesChinaNotHaveQ
        }
    }
}
