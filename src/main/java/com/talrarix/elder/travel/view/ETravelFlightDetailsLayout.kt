/*
 * Renders one trip's flight card: airports, departure and arrival times and dates, planned times,
 * weather, check-in counter, gate, baggage, check-in state and boarding pass. bindTravelDetails is
 * the entry point; it hides the whole view when the trip info is null, otherwise it hands the trip
 * and flight models to bindFlightDetails, which writes the children of the inflated binding.
 * Throughout, HomeTravelModel.IFOPEN equal to "Y" hides most rows, and those checks are placed
 * after the branch logic so they win. Taps on the check-in state text or any boarding-pass span
 * call the checkInClick callback with the trip model, while the end-time icon opens a notice
 * dialog.
 */
package com.talrarix.elder.travel.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrarix.base.model.base.NoticesModel
import com.talrarix.base.ui.dialog.DialogNotices
import com.talrarix.elder.R
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.common.model.travel.TravelFlightModel
import com.talrarix.elder.databinding.LayoutETravelFlightDetailsBinding
import app.ticket.ui.WeatherHelper
import app.util.DateUtils
import app.util.SpannedTextFactory
import app.util.findActivity
import app.util.getColor
import app.util.getFormattedString
import app.util.getString2
import app.util.WeatherIconMapper.getWeatherIconRes
import app.util.inflater as layoutInflater

class ETravelFlightDetailsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this view at
     * construction; bindFlightDetails receives this same binding as a parameter.
     */
    private val binding = LayoutETravelFlightDetailsBinding.inflate(layoutInflater, this, true)

    /**
     * A new span is made per call; the boarding-pass text attaches three, one per segment, so a
     * tap on any part calls checkInClick with the same model.
     */
    private fun createClickSpan(model: TravelDetailsModel, checkInClick: (TravelDetailsModel) -> Unit): ClickableSpan =
        CheckInClickSpan(checkInClick, model)

    /**
     * Times, dates and their labels all follow the same precedence: the real value if non-empty,
     * else the estimated ("Ready") value, else the scheduled one. The label therefore matches
     * which value is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFlightDetails(
        binding: LayoutETravelFlightDetailsBinding,
        model: HomeTravelModel,
        it: TravelDetailsModel,
        fltModel: TravelFlightModel?,
        checkInClick: (TravelDetailsModel) -> Unit
    ) {
        // 机场
        binding.tlAirportName.titleText = model.departureAirPortText
        binding.tlAirportName.textText = model.arrivalAirPortText
        // 航班状态(实际起飞>预计起飞>计划起飞)
        binding.tlFlightStatus.titleText = if (!it.realDepTime.isNullOrEmpty()) "实际起飞"
        else if (!it.depTimeReady.isNullOrEmpty()) "预计起飞" else "计划起飞"
        // The arrival label is chosen independently of the departure one, so the card can show an
        // actual departure next to an estimated arrival.
        binding.tlFlightStatus.textText = if (!it.realArrTime.isNullOrEmpty()) "实际到达"
        else if (!it.arrTimeReady.isNullOrEmpty()) "预计到达" else "计划到达"
        binding.tlFlightStatus.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // 飞行间隔日期
        binding.tvDays.text =
            DateUtils.describeDayDifference(model.DEPARTUREDATE, model.AIRPORTDATE)
        binding.tvDays.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // 时间
        binding.tvDepartureTime.text =
            if (!it.realDepTime.isNullOrEmpty()) it.realDepTime ?: ""
            else if (!it.depTimeReady.isNullOrEmpty()) it.depTimeReady ?: ""
            else it.departureTime ?: "--"
        binding.tvDepartureTime.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // The "?: """ fallbacks in the first two branches never apply because isNullOrEmpty
        // already excludes null. "--" appears only when the scheduled time is null; an empty
        // scheduled time shows empty. Example: realArrTime null, arrTimeReady "", arrivalTime null
        // gives "--".
        binding.tvArrivalTime.text =
            if (!it.realArrTime.isNullOrEmpty()) it.realArrTime ?: ""
            else if (!it.arrTimeReady.isNullOrEmpty()) it.arrTimeReady ?: ""
            else it.arrivalTime ?: "--"
        binding.tvArrivalTime.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // 日期
        binding.tvDepartureLocalDate.text =
            if (!it.realDepDate.isNullOrEmpty()) WeatherHelper.Instance.formatFlightDate(it.realDepDate)
            else if (!it.depDateReady.isNullOrEmpty()) WeatherHelper.Instance.formatFlightDate(it.depDateReady)
            else WeatherHelper.Instance.formatFlightDate(it.departureDate)
        binding.tvDepartureLocalDate.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // The date uses the same precedence as the arrival time but is picked separately, so the
        // shown date and time come from the same source only when both fields of that source are
        // filled.
        binding.tvArrivalLocalDate.text =
            if (!it.realArrDate.isNullOrEmpty()) WeatherHelper.Instance.formatFlightDate(it.realArrDate)
            else if (!it.arrDateReady.isNullOrEmpty()) WeatherHelper.Instance.formatFlightDate(it.arrDateReady)
            else WeatherHelper.Instance.formatFlightDate(it.arrivalDate)
        binding.tvArrivalLocalDate.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // 计划起降
        binding.tlPlanTime.titleText = try {
            "${binding.getString2(R.string.plan_string)} ${it.departureDate?.substring(5, 10) ?: ""} ${it.departureTime ?: ""}"
        } catch (e: Exception) {
            ""
        }
        // substring(5, 10) takes characters 5 to 9; for a yyyy-MM-dd value that is the MM-dd part.
        // A date shorter than 10 characters throws, and the catch blanks the whole label,
        // including the time.
        binding.tlPlanTime.textText = try {
            "${binding.getString2(R.string.plan_string)} ${it.arrivalDate?.substring(5, 10) ?: ""} ${it.arrivalTime ?: ""}"
        } catch (e: Exception) {
            ""
        }
        binding.tlPlanTime.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // Distance and duration get empty text on every bind; only their visibility follows
        // IFOPEN.
        binding.tvFlightDistance.text = ""
        binding.tvFlightDistance.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        binding.tvFlightDuration.text = ""
        binding.tvFlightDuration.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // Only the part of the description before the first "/" is used, both to look up the icon
        // and as the shown text. The temperature strips "C" from the low and high values and
        // appends ℃. For example, "5C" and "12C" give "5/12℃", and a missing low value gives
        // "/12℃". An empty or "--" description hides the icon and shows the placeholder strings.
        val flightDepWeatherDes = fltModel?.flightDepWeatherDes
        if(!flightDepWeatherDes.isNullOrEmpty()&& flightDepWeatherDes!="--"){
            binding.ivDepartureWeatherIcon.visibility= VISIBLE
            binding.ivDepartureWeatherIcon.setImageResource(getWeatherIconRes(flightDepWeatherDes.split("/")[0]))
            binding.tvDepartureWeatherDesc.text = flightDepWeatherDes.split("/")[0]
            val dep = "${fltModel?.flightDepLWeather?.replace("C","") ?: ""}/${fltModel?.flightDepHWeather?.replace("C","") ?: ""}℃"
            binding.tvDepartureWeatherTemperature.text = dep
        }else{
            binding.ivDepartureWeatherIcon.visibility= GONE
            binding.tvDepartureWeatherDesc.text = binding.getString2(R.string.tian_qi)
            binding.tvDepartureWeatherTemperature.text = binding.getString2(R.string.not_have)
        }
        // Mirrors the departure weather logic for the arrival airport.
        val flightArrWeatherDes = fltModel?.flightArrWeatherDes
        if(!flightArrWeatherDes.isNullOrEmpty()&&flightArrWeatherDes!="--"){
            binding.ivArrivalWeatherIcon.visibility= VISIBLE
            binding.ivArrivalWeatherIcon.setImageResource(getWeatherIconRes(flightArrWeatherDes.split("/")[0]))
            binding.tvArrivalWeatherDesc.text = flightArrWeatherDes.split("/")[0]
            val arr = "${fltModel?.flightArrLWeather?.replace("C","") ?: ""}/${fltModel?.flightArrHWeather?.replace("C","") ?: ""}℃"
            binding.tvArrivalWeatherTemperature.text = arr
        }else{
            binding.ivArrivalWeatherIcon.visibility= GONE
            binding.tvArrivalWeatherDesc.text = binding.getString2(R.string.tian_qi)
            binding.tvArrivalWeatherTemperature.text = binding.getString2(R.string.not_have)
        }
        // 值机柜台
        binding.tvCheckInCounter.text = fltModel?.ckiCounter.textOrUndetermined()
        // ckiGage is shown unchanged, with no undetermined fallback, so null leaves the text
        // empty.
        binding.tvCheckInCounterDesc.text = fltModel?.ckiGage
        binding.llCheckInCounter.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // 登机口
        binding.tvDepartureGate.text = fltModel?.gate.textOrUndetermined()
        binding.tvDepartureGateDesc.text = fltModel?.arrivalGateText
        binding.llDepartureGate.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // 行李转盘
        binding.tvBaggageTurntable.text = fltModel?.baggage.textOrUndetermined()
        binding.llBaggageTurntable.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        // 下机提取
        if (it.bagStatusInfl == "1") { // 已装机
            // A bagStatusInfl of "1" shows the arrival-gate row and retitles the baggage line as
            // baggage status. Any other value, null included, hides that row and reuses the same
            // line to show the arrival port under the arrive-gate title.
            binding.llArrivalGate.visibility = VISIBLE
            binding.tvArrivalGateBaggageTitle.setText(R.string.baggage_status)
            binding.tvArrivalGateBaggage.text = binding.getString2(R.string.loaded_aircraft)
            binding.tvArrivalGate.text = fltModel?.flightArrPort.textOrUndetermined()
        } else { // 未装机
            binding.llArrivalGate.visibility = GONE
            binding.tvArrivalGateBaggageTitle.setText(R.string.arrive_gate)
            binding.tvArrivalGateBaggage.text = fltModel?.flightArrPort.textOrUndetermined()
        }
        // Runs after the branch above so that IFOPEN overrides the VISIBLE it may have set.
        if(model.IFOPEN=="Y"){
            binding.llArrivalGate.visibility=GONE
        }
        // 值机截至时间
        binding.tvCheckInEndTime.text = it.checkTime
        // The listener is replaced on each bind. The dialog needs an Activity, so when
        // findActivity returns null the tap does nothing. The inner model shadows the
        // HomeTravelModel parameter inside this lambda.
        binding.ivCheckInEndTime.setOnClickListener {
            findActivity(context)?.let { activity ->
                val model = NoticesModel().apply {
                    title = binding.getString2(R.string.detailed_rules)
                    content = binding.getString2(R.string.string_e_travel_check_in_end_time_dialog)
                    button = binding.getString2(R.string.string_i_know)
                }
                DialogNotices.show(activity, model)
            }
        }
        // The check-in branches below set this row's visibility again, so this line only matters
        // before they run.
        if(model.IFOPEN=="Y"){
            binding.flCheckInEndTime.visibility=GONE
        }
        // 值机状态
        if (!it.seatNo.isNullOrEmpty()) { // 已值机
            // A non-empty seatNo counts as checked in: the end-time row is hidden and the state
            // shows vertically with the seat. The baggage row appears only when hasBag is "Y"; a
            // null hasBag compares as not equal.
            binding.flCheckInEndTime.visibility = GONE
            binding.tlCheckInState.setTextOrientation(VERTICAL)
            binding.tlCheckInState.setTitleText(binding.getString2(R.string.checked_in))
            binding.tlCheckInState.setTextGravity(Gravity.START)
            if (it.hasBag.equals("Y")) {
                binding.tlCheckInBaggage.setTitleGravity(Gravity.CENTER)
                binding.tlCheckInBaggage.setTextGravity(Gravity.CENTER)
                binding.tlCheckInBaggage.visibility = VISIBLE
                binding.tlCheckInBaggage.textText = binding.getString2(R.string.baggage)
                binding.tlCheckInBaggage.textText = SpannedTextFactory.create("image")
                    .setDrawableRes(R.drawable.icon_e_baggage, true)
                    .setText(" ")
                    .setText(binding.getFormattedString(R.string.luggage_count, it.bagCount ?: ""))
                    .setBold()
                    .setUnderline()
                    .build()
            } else {
                binding.tlCheckInBaggage.visibility = GONE
            }
            binding.tlBoardingPass.visibility = VISIBLE
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans
            // draw but never fire.
            binding.tlBoardingPass.textTextMovementMethod=LinkMovementMethod.getInstance()
            // Every segment carries its own CheckInClickSpan, so the icon, the spacing and the
            // arrow all open check-in. The span removes the default link underline.
            binding.tlBoardingPass.textText = SpannedTextFactory.create("image")
                .setDrawableRes(R.drawable.icon_e_boarding_pass_black, true)
                .setClickSpan(createClickSpan(it, checkInClick))
                .setText("  ")
                .setClickSpan(createClickSpan(it, checkInClick))
                .setText("right")
                .setDrawableRes(R.drawable.icon_e_right_1, true)
                .setClickSpan(createClickSpan(it, checkInClick))
                .build()
        } else {
            // Not checked in but with bags: the end-time row follows IFOPEN, the boarding pass is
            // hidden, and the baggage count is end-aligned.
            if (it.hasBag.equals("Y")) {
                binding.flCheckInEndTime.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
                binding.tlCheckInState.setTitleText(binding.getString2(R.string.checkin_state))
                binding.tlCheckInState.setTextOrientation(VERTICAL)
                binding.tlCheckInState.setTextGravity(Gravity.START)
                binding.tlBoardingPass.visibility = GONE
                binding.tlCheckInBaggage.setTitleGravity(Gravity.END)
                binding.tlCheckInBaggage.setTextGravity(Gravity.END)
                binding.tlCheckInBaggage.visibility = VISIBLE
                binding.tlCheckInBaggage.setTextText(binding.getString2(R.string.check_in_luggage))
                binding.tlCheckInBaggage.setTextText(
                    SpannedTextFactory.create("image")
                        .setDrawableRes(R.drawable.icon_e_baggage, true)
                        .setText(" ")
                        .setText(binding.getFormattedString(R.string.luggage_count, it.bagCount ?: ""))
                        .setBold()
                        .setUnderline()
                        .build()
                )
            } else {
                // Not checked in and without bags: the state is laid out horizontally and
                // end-aligned, and both the baggage and boarding-pass rows are hidden.
                binding.flCheckInEndTime.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
                binding.tlCheckInState.setTitleText(binding.getString2(R.string.checkin_state))
                binding.tlCheckInState.setTextOrientation(HORIZONTAL)
                binding.tlCheckInState.setTextGravity(Gravity.END)
                binding.tlCheckInBaggage.visibility = GONE
                binding.tlBoardingPass.visibility = GONE
            }
        }
        // When checked in, this shows the seat icon and number in text_3. Otherwise it shows
        // checkInStatusMsg, in text_2cc779 and underlined when checkInType is true; false or null
        // uses text_ff9f00 with no underline.
        binding.tlCheckInState.setTextText(
            if (!it.seatNo.isNullOrEmpty()) {
                SpannedTextFactory.create("image")
                    .setDrawableRes(R.drawable.icon_e_travel_seat, true)
                    .setText(" ")
                    .setText(it.seatNo ?: "")
                    .setForegroundColor(binding.getColor(R.color.text_3))
                    .build()
            } else {
                if (true == it.checkInType) {
                    SpannedTextFactory.create(it.checkInStatusMsg).setForegroundColor(binding.getColor(R.color.text_2cc779)).setUnderline().build()
                } else {
                    SpannedTextFactory.create(it.checkInStatusMsg).setForegroundColor(binding.getColor(R.color.text_ff9f00)).build()
                }
            }
        )
        // Fires for every state, seat or no seat, so the callback must decide what to do from the
        // passed model.
        binding.tlCheckInState.setTextClickListener { _ ->
            checkInClick(it)
        }
        // These final IFOPEN checks override any VISIBLE set earlier in the branches, for example
        // the baggage row shown at 172 or 204.
        binding.tlCheckInState.visibility = if(model.IFOPEN=="Y") GONE else VISIBLE
        if(model.IFOPEN=="Y"){
            binding.tlCheckInBaggage.visibility=GONE
        }
        // The tip row shows only for a non-empty preCheckInMsg and, through the check below, only
        // when IFOPEN is not "Y".
        if (!it.preCheckInMsg.isNullOrEmpty()) {
            binding.tvCheckInTip.tipsText = it.preCheckInMsg
            binding.tvCheckInTip.visibility = VISIBLE
        } else {
            binding.tvCheckInTip.visibility = GONE
        }
        if(model.IFOPEN=="Y"){
            binding.tvCheckInTip.visibility=GONE
        }
    }

    /**
     * Null, empty and "--" all map to the undetermined string, read from this view's context; any
     * other value is returned as is. As a member extension it is usable only where this layout is
     * in scope as a receiver.
     */
    fun String?.textOrUndetermined() = if (this.isNullOrEmpty()) context.getString(R.string.undetermined) else if ("--" == this) context.getString(R.string.undetermined) else this

    /**
     * Public entry point; call it again with new data to rebind. Each call replaces the click
     * listeners and recomputes visibility.
     */
    @SuppressLint("SetTextI18n")
    fun bindTravelDetails(homeTravelModel: HomeTravelModel, model: TravelDetailsAllModel?, checkInClick: (TravelDetailsModel) -> Unit) {
        val it = model?.tripDetailInfo
        val fltModel=model?.fltDetailInfo
        // Visibility is set before the early return, so a card that was shown is hidden once the
        // trip info goes null. Its child views keep the old content.
        visibility = if (it != null) VISIBLE else GONE
        if (it == null) {
            return
        }
        bindFlightDetails(binding, homeTravelModel, it, fltModel,checkInClick)
    }

    /**
     * Holds the callback and model for one boarding-pass segment. updateDrawState calls super,
     * which applies the link colour and underline, then clears only the underline.
     */
    private class CheckInClickSpan(private val checkInClick: (TravelDetailsModel) -> Unit, private val model: TravelDetailsModel) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
        /**
         * The clicked widget is ignored; only the stored model is passed on.
         */
        override fun onClick(widget: View) {
            checkInClick(model)
        }
    }
}
