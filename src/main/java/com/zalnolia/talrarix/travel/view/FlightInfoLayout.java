/*
 * Fills a flight card from two travel detail models: airport names, times, flight time and
 * distance, weather at both ends, counter, gate, turntable and arrival port values, and a bottom
 * block for seat, baggage and check-in. bind is the entry point. When the trip detail's open flag
 * is "Y", it hides most rows and shows only airport names and default weather text. Otherwise it
 * stores the activity and runs bindTimes, bindWeather, bindFlightDetails and bindSeatStatus in
 * that order. bindSeatStatus picks one of two bottom containers and reuses the same child views
 * across its cases, so each case resets the visibility, weight, colour, underline or listener it
 * relies on. Taps on the gate, the check-in status and clickable text spans go back to the stored
 * activity, or open a web page or bottom sheet.
 */
package com.zalnolia.talrarix.travel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.ViewVisibilityUtils;
import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetTextDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import app.ticket.ui.WeatherHelper;
import com.zalnolia.talrarix.common.utils.ValueUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TimeUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.route.analytics.RouteTracker;

import com.zalnolia.talrarix.common.utils.DensityUtils;

public class FlightInfoLayout extends BaseConstraintLayout {
    /**
     * ButterKnife fills each annotated field from the view id in its annotation; the fields stay
     * null until that binding has run.
     */
    @BindView(R.id.tv_qifei_status)
    MarqueeTextView tvQifeiStatus;
    @BindView(R.id.tv_departure_airport)
    MarqueeTextView tvDepartureAirport;
    @BindView(R.id.tv_arrival_airport)
    MarqueeTextView tvArrivalAirport;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_departure_time_desc)
    TextView tvDepartureTimeDesc;
    @BindView(R.id.iv_departure_arrival_arrow)
    ImageView ivDepartureArrivalArrow;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.tv_arrival_time_desc)
    TextView tvArrivalTimeDesc;
    @BindView(R.id.tv_daoda_status)
    MarqueeTextView tvDaodaStatus;
    @BindView(R.id.tv_flight_time)
    TextView tvFlightTime;
    @BindView(R.id.tv_flight_distance)
    TextView tvFlightDistance;
    /**
     * The seat, progress and status views with suffix 1 are filled only in the bindSeatStatus case
     * that shows clBottomStatus1.
     */
    @BindView(R.id.tv_seat_status_1)
    TextView tvSeatStatus1;
    @BindView(R.id.tv_seat_status_name_1)
    TextView tvSeatStatusName1;
    @BindView(R.id.pb_seat_status_1)
    ProgressBar pbSeatStatus1;
    @BindView(R.id.tv_seat_status_progress_1)
    TextView tvSeatStatusProgress1;
    @BindView(R.id.ll_seat_status_1)
    LinearLayout llSeatStatus1;
    @BindView(R.id.cl_departure_weather)
    ConstraintLayout clDepartureWeather;
    @BindView(R.id.cl_arrival_weather)
    ConstraintLayout clArrivalWeather;
    @BindView(R.id.view_weather_line)
    View viewWeatherLine;
    @BindView(R.id.tv_check_in_counters_name)
    TextView tvCheckInCountersName;
    @BindView(R.id.tv_check_in_counters)
    MarqueeTextView tvCheckInCounters;
    @BindView(R.id.tv_check_in_counters_desc)
    MarqueeTextView tvCheckInCountersDesc;
    @BindView(R.id.tv_boarding_gate_name)
    TextView tvBoardingGateName;
    @BindView(R.id.tv_boarding_gate)
    MarqueeTextView tvBoardingGate;
    @BindView(R.id.tv_boarding_gate_desc)
    MarqueeTextView tvBoardingGateDesc;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_baggage_turntable_name)
    TextView tvBaggageTurntableName;
    @BindView(R.id.tv_baggage_turntable)
    MarqueeTextView tvBaggageTurntable;
    @BindView(R.id.tv_baggage_turntable_desc)
    MarqueeTextView tvBaggageTurntableDesc;
    @BindView(R.id.tv_baggage_status_name)
    TextView tvBaggageStatusName;
    @BindView(R.id.tv_baggage_status)
    MarqueeTextView tvBaggageStatus;
    @BindView(R.id.tv_baggage_status_desc)
    MarqueeTextView tvBaggageStatusDesc;
    @BindView(R.id.tv_arrival_port_name)
    TextView tvArrivalPortName;
    @BindView(R.id.tv_arrival_port)
    MarqueeTextView tvArrivalPort;
    @BindView(R.id.tv_arrival_port_desc)
    MarqueeTextView tvArrivalPortDesc;
    /**
     * These views are bound to the _1_1 ids even though their names end in 2; they and the other
     * views with suffix 2 are filled in the cases that show clBottomStatus2.
     */
    @BindView(R.id.tv_seat_status_1_1)
    TextView tvSeatStatus2;
    @BindView(R.id.tv_seat_status_name_2)
    MarqueeTextView tvSeatStatusName2;
    @BindView(R.id.pb_seat_status_1_1)
    ProgressBar pbSeatStatus2;
    @BindView(R.id.tv_seat_status_progress_2)
    TextView tvSeatStatusProgress2;
    @BindView(R.id.cl_bottom_status_1)
    ConstraintLayout clBottomStatus1;
    @BindView(R.id.cl_bottom_status_1_1)
    ConstraintLayout clBottomStatus2;
    @BindView(R.id.tv_baggage_status_1)
    TextView tvBaggageStatus1;
    @BindView(R.id.tv_baggage_status_name_1)
    TextView tvBaggageStatusName1;
    @BindView(R.id.tv_baggage_status_1_1)
    TextView tvBaggageStatus2;
    @BindView(R.id.ll_check_in_time_1)
    LinearLayout llCheckInTime1;
    @BindView(R.id.tv_check_in_status_1)
    TextView tvCheckInStatus1;
    @BindView(R.id.tv_check_in_status_name_1)
    TextView tvCheckInStatusName1;
    /**
     * tvCheckInStatusLeft2 shows the seat number when a seat is chosen and the check time when
     * there is neither seat nor baggage, so both cases set its horizontal weight.
     */
    @BindView(R.id.tv_check_in_status_left_2)
    TextView tvCheckInStatusLeft2;
    @BindView(R.id.tv_check_in_status_right_2)
    TextView tvCheckInStatusRight2;
    @BindView(R.id.tv_check_in_time_1)
    TextView tvCheckInTime1;
    @BindView(R.id.tv_check_in_time_2)
    View tvCheckInTime2;
    @BindView(R.id.tv_check_in_status_error_1)
    TextView tvCheckInStatusError1;
    @BindView(R.id.tv_departure_weather_icon)
    TextView tvDepartureWeatherIcon;
    @BindView(R.id.tv_departure_weather_desc)
    TextView tvDepartureWeatherDesc;
    @BindView(R.id.tv_departure_weather_temperature)
    TextView tvDepartureWeatherTemperature;
    @BindView(R.id.tv_arrival_weather_icon)
    TextView tvArrivalWeatherIcon;
    @BindView(R.id.tv_arrival_weather_desc)
    TextView tvArrivalWeatherDesc;
    @BindView(R.id.tv_arrival_weather_temperature)
    TextView tvArrivalWeatherTemperature;
    @BindView(R.id.tv_check_in_status_error_2)
    TextView tvCheckInStatusError2;
    /**
     * The scheduled date and time lines are filled in bindTimes apart from the main time views,
     * which may instead show an actual or reference time.
     */
    @BindView(R.id.tv_departure_plan_time)
    MarqueeTextView tvDeparturePlanTime;
    @BindView(R.id.tv_arrival_plan_time)
    MarqueeTextView tvArrivalPlanTime;

    /**
     * Assigned only on the bind path where the open flag is not "Y", from the bind argument. The
     * span and check-in handlers test it for null before forwarding a service, and the gate
     * listener is attached only on the path that assigns it.
     */
    private TravelDetailsActivity travelActivity;

    public FlightInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * XML inflation calls this two-argument form.
     */
    public FlightInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutID() {
        return 2131560533;
    }

    /**
     * Reads getTripDetailInfo() before anything else, so the detail model must carry trip detail
     * info. The card itself is made visible only after all binding steps have run, so a card that
     * was hidden stays hidden if a step throws.
     */
    @SuppressLint("SetTextI18n")
    public void bind(TravelDetailsQryModel travelDetailsQryModel, TravelDetailsModel travelDetailsModel, TravelDetailsActivity travelActivity) {
        boolean isQifei = "Y".equals(travelDetailsModel.getTripDetailInfo().getIfOpen());
        // The same list is set GONE for "Y" and VISIBLE otherwise, so a card first bound with "Y"
        // gets its rows back on a later bind with another value. The airport names and weather
        // containers are not in this list and stay as they are.
        ViewUtils.setVisibility(isQifei ? View.GONE : View.VISIBLE,
                tvQifeiStatus, tvDaodaStatus, tvDepartureTime, tvArrivalTime, tvDepartureTimeDesc, tvArrivalTimeDesc,
                tvFlightDistance, tvFlightTime, tvDeparturePlanTime, tvArrivalPlanTime,
                // 天气
                viewWeatherLine, tvCheckInCountersName, tvCheckInCounters, tvCheckInCountersDesc,
                tvBoardingGateName, tvBoardingGate, tvBoardingGateDesc, viewDivider, tvBaggageTurntableName,
                tvBaggageTurntable, tvBaggageTurntableDesc, tvBaggageStatusName, tvBaggageStatus,
                tvBaggageStatusDesc, tvArrivalPortName, tvArrivalPort, tvArrivalPortDesc, clBottomStatus1, clBottomStatus2);

        // This path leaves the terminals off the names. bindWeather(null) writes default text into
        // both weather blocks, so weather from an earlier bind does not remain.
        if (isQifei) {
            tvDepartureAirport.setText(AppConfigHolder.getAppConfig().getLocalizedName(travelDetailsQryModel.departName));
            tvArrivalAirport.setText(AppConfigHolder.getAppConfig().getLocalizedName(travelDetailsQryModel.arrivalName));
            bindWeather(null);
        } else {
            this.travelActivity = travelActivity;
            TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean = travelDetailsModel.getTripDetailInfo();

            // The terminal follows the localized airport name after a single space.
            tvDepartureAirport.setText(AppConfigHolder.getAppConfig().getLocalizedName(travelDetailsQryModel.departName) + " " + StringUtils.safeText(tripDetailInfoBean.getDepTerminal()));
            tvArrivalAirport.setText(AppConfigHolder.getAppConfig().getLocalizedName(travelDetailsQryModel.arrivalName) + " " + StringUtils.safeText(tripDetailInfoBean.getArrTerminal()));
            tvFlightTime.setText(TimeUtils.formatFlightTime(tripDetailInfoBean.getFltTime()));
            // Distance is shown as the raw string with "km" appended, so "1200" becomes "1200km".
            tvFlightDistance.setText(StringUtils.nullToEmpty(tripDetailInfoBean.getFltDistance()) + "km");
            // These four helpers write to disjoint sets of views, so their order here does not
            // change what is shown.
            bindTimes(tripDetailInfoBean);
            bindWeather(travelDetailsModel);
            bindFlightDetails(travelDetailsQryModel, travelDetailsModel);
            bindSeatStatus(tripDetailInfoBean, travelDetailsModel, travelDetailsQryModel);
        }

        setVisibility(VISIBLE);
    }

    /**
     * Accepts a null model, as bind passes for the "Y" case; a null model or null flight detail
     * leaves both blocks with an empty icon and the default description and temperature strings.
     */
    @SuppressLint("SetTextI18n")
    public void bindWeather(TravelDetailsModel travelDetailsModel) {
        // Defaults are set first and replaced per side only when that side has a usable weather
        // tag, so departure and arrival fall back independently.
        CharSequence departureWeatherIcon = "";
        String departureWeatherDesc = getContext().getString(2131825675);
        String departureWeatherTemperature = getContext().getString(2131821718);
        CharSequence arrivalWeatherIcon = "";
        String arrivalWeatherDesc = getContext().getString(2131825675);
        String arrivalWeatherTemperature = getContext().getString(2131821718);

        if (travelDetailsModel != null && travelDetailsModel.getFltDetailInfo() != null) {
            // 获取出发和到达天气
            TravelDetailsModel.FltDetailInfoBean fltDetailInfo = travelDetailsModel.getFltDetailInfo();
            String departureWeatherIconTag = fltDetailInfo.getFlightDepWeatherDes();
            // An empty tag or "--" counts as no weather: the icon is cleared and the description
            // and temperature keep their defaults.
            if (StringUtils.isEmpty(departureWeatherIconTag) || "--".equals(departureWeatherIconTag)) {
                departureWeatherIcon = "";
            } else {
                departureWeatherIcon = WeatherHelper.buildWeatherSpan(departureWeatherIconTag);
                departureWeatherDesc = WeatherHelper.getWeatherDescription(getContext(), departureWeatherIconTag);
                // The temperature is low/high, with every "C" removed from the low value and every
                // "C" on the high value turned into ℃. For example, low "18C" and high "25C" give
                // "18/25℃".
                departureWeatherTemperature = StringUtils.nullToEmpty(fltDetailInfo.getFlightDepLWeather()).replace("C", "") + "/" +
                        StringUtils.nullToEmpty(fltDetailInfo.getFlightDepHWeather()).replace("C", "℃");
            }
            // Arrival uses the same rules as departure, read from the arrival fields.
            String arrivalWeatherIconTag = fltDetailInfo.getFlightArrWeatherDes();
            if (StringUtils.isEmpty(arrivalWeatherIconTag) || "--".equals(arrivalWeatherIconTag)) {
                arrivalWeatherIcon = "";
            } else {
                arrivalWeatherIcon = WeatherHelper.buildWeatherSpan(arrivalWeatherIconTag);
                arrivalWeatherDesc = WeatherHelper.getWeatherDescription(getContext(), arrivalWeatherIconTag);
                arrivalWeatherTemperature = StringUtils.nullToEmpty(fltDetailInfo.getFlightArrLWeather()).replace("C", "") + "/" +
                        StringUtils.nullToEmpty(fltDetailInfo.getFlightArrHWeather()).replace("C", "℃");
            }
        }
        // All six views are written on every call, which replaces any weather text left from a
        // previous bind.
        tvDepartureWeatherIcon.setText(departureWeatherIcon);
        tvDepartureWeatherDesc.setText(departureWeatherDesc);
        tvDepartureWeatherTemperature.setText(departureWeatherTemperature);
        tvArrivalWeatherIcon.setText(arrivalWeatherIcon);
        tvArrivalWeatherDesc.setText(arrivalWeatherDesc);
        tvArrivalWeatherTemperature.setText(arrivalWeatherTemperature);
    }

    /**
     * Fills the counter, gate, turntable and arrival port rows with their descriptions, sets the
     * gate underline and attaches the gate tap handler.
     */
    private void bindFlightDetails(TravelDetailsQryModel travelDetailsQryModel,
                                   TravelDetailsModel travelDetailsModel) {
        TravelDetailsModel.FltDetailInfoBean fltDetailInfo = travelDetailsModel.getFltDetailInfo();
        TravelDetailsModel.TripDetailInfoBean tripDetailInfo = travelDetailsModel.getTripDetailInfo();
        // The baggage status row and the divider are shown one at a time: a bag status of "1"
        // shows the status trio and hides the divider, and any other value or missing trip detail
        // does the reverse.
        if (tripDetailInfo != null && ValueUtils.isEqual(tripDetailInfo.getBagStatusInfl(), "1")) {
            viewDivider.setVisibility(View.GONE);
            ViewVisibilityUtils.setVisibility(View.VISIBLE, tvBaggageStatusName, tvBaggageStatus, tvBaggageStatusDesc);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
            ViewVisibilityUtils.setVisibility(View.GONE, tvBaggageStatusName, tvBaggageStatus, tvBaggageStatusDesc);
        }

        // With no flight detail, only the four main values get the default text. The descriptions,
        // gate underline and gate listener keep whatever an earlier bind left.
        if (fltDetailInfo == null) {
            tvCheckInCounters.setText(valueOrPlaceholder(""));
            tvBoardingGate.setText(valueOrPlaceholder(""));
            tvBaggageTurntable.setText(valueOrPlaceholder(""));
            tvArrivalPort.setText(valueOrPlaceholder(""));
            return;
        }
        // Any stop-out flag other than "N" shows the stop text. "N" writes an empty string, so a
        // rebound card drops the old text.
        if (!ValueUtils.isEqual(travelDetailsModel.getTripDetailInfo().getAircraftStopOutFlag(), "N")) {
            tvBoardingGateDesc.setText(StringUtils.nullToEmpty(fltDetailInfo.getAircraftStopOut()));
        } else {
            tvBoardingGateDesc.setText("");
        }
        if (!ValueUtils.isEqual(travelDetailsModel.getTripDetailInfo().getAircraftStopINFlag(), "N")) {
            tvArrivalPortDesc.setText(StringUtils.nullToEmpty(fltDetailInfo.getAircraftStopIN()));
        } else {
            tvArrivalPortDesc.setText("");
        }
        // valueOrPlaceholder turns an empty or "--" gate into the default text.
        tvBoardingGate.setText(valueOrPlaceholder(StringUtils.nullToEmpty(fltDetailInfo.getGate())));
        if (tripDetailInfo != null && !StringUtils.isEmpty(tripDetailInfo.getGateMapUrl())) {
            // The underline is added only when a gate map URL exists, and removed for a later
            // flight without one.
            tvBoardingGate.getPaint().setFlags(tvBoardingGate.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        } else {
            tvBoardingGate.getPaint().setFlags(tvBoardingGate.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        tvBaggageTurntable.setText(valueOrPlaceholder(fltDetailInfo.getBaggage()));
        tvArrivalPort.setText(valueOrPlaceholder(StringUtils.nullToEmpty(fltDetailInfo.getFlightArrPort())));
        tvCheckInCountersDesc.setText(StringUtils.nullToEmpty(fltDetailInfo.getCkiGage()));
        tvCheckInCounters.setText(valueOrPlaceholder(StringUtils.nullToEmpty(fltDetailInfo.getCkiCounter())));
        // The listener is attached even when no gate map URL exists. In that case onGateMapClick
        // records the tap and returns without opening anything.
        tvBoardingGate.setOnClickListener(view -> onGateMapClick(travelDetailsQryModel, travelDetailsModel, view));
    }

    /**
     * Builds the check time, two spaces, then an image segment drawn from a drawable sized at 16dp
     * converted to pixels; in the builder chain the click span comes after the drawable. The tap
     * casts getContext() to AppCompatActivity, so this view must be hosted in such an activity or
     * the tap throws.
     */
    private void bindCheckTime(TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean, TextView tvCheckTime) {
        tvCheckTime.setText(SpannedTextFactory.create(tripDetailInfoBean.getCheckTime())
                .setText("  ")
                .setText("image")
                .setDrawableRes(2131233069, true, DensityUtils.dp2px(getContext(), 16.0F))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        new BottomSheetTextDialog((AppCompatActivity) getContext(), getContext().getString(2131825890)).show();
                    }
                })
                .build());
        // LinkMovementMethod is what lets a TextView pass taps to its ClickableSpans; without it
        // the span is drawn but never fires.
        tvCheckTime.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Takes its target views as parameters so both bottom containers can share it, and shows them
     * only when ifWait is "1". The bar level comes from the status colour, not from the ratio: red
     * gives 80, yellow 70 and anything else 60. For example, ratio "45" with status "yellow" shows
     * "45%" and a bar at 70.
     */
    @SuppressLint("SetTextI18n")
    private void bindSeatProgress(TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean,
                                  TextView tvSeatName, TextView tvSeatStatus, ProgressBar pbSeatStatus, TextView tvSeatProgress) {
        if ("1".equals(tripDetailInfoBean.getIfWait())) {
            ViewUtils.setVisibility(View.VISIBLE, tvSeatName, tvSeatStatus, pbSeatStatus, tvSeatProgress);
            // If either the ratio or the status is empty, the row stays visible but shows an empty
            // bar, "--%" and the default status text, both in the same colour.
            if (StringUtils.isEmpty(tripDetailInfoBean.getWaitRatio()) || StringUtils.isEmpty(tripDetailInfoBean.getWaitStatus())) {
                pbSeatStatus.setProgress(0);
                pbSeatStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), 2131234517));
                tvSeatProgress.setText("--%");
                tvSeatProgress.setTextColor(ContextCompat.getColor(getContext(), 2131100245));
                tvSeatStatus.setText(getContext().getString(2131821718));
                tvSeatStatus.setTextColor(ContextCompat.getColor(getContext(), 2131100245));
                return;
            }
            tvSeatProgress.setText(StringUtils.nullToEmpty(tripDetailInfoBean.getWaitRatio()) + "%");
            switch (StringUtils.nullToEmpty(tripDetailInfoBean.getWaitStatus())) {
                case "red":
                    pbSeatStatus.setProgress(80);
                    pbSeatStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), 2131234519));
                    tvSeatStatus.setText(getContext().getString(2131822690));
                    tvSeatStatus.setTextColor(ContextCompat.getColor(getContext(), 2131099743));
                    break;
                case "yellow":
                    pbSeatStatus.setProgress(70);
                    pbSeatStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), 2131234518));
                    tvSeatStatus.setText(getContext().getString(2131822689));
                    tvSeatStatus.setTextColor(ContextCompat.getColor(getContext(), 2131100292));
                    break;
                // Any status other than "red" or "yellow", including an unexpected value, gets
                // this third style.
                default:
                    pbSeatStatus.setProgress(60);
                    pbSeatStatus.setProgressDrawable(ContextCompat.getDrawable(getContext(), 2131234517));
                    tvSeatStatus.setText(getContext().getString(2131822412));
                    tvSeatStatus.setTextColor(ContextCompat.getColor(getContext(), 2131099914));
                    break;
            }
        } else {
            ViewUtils.setVisibility(View.GONE, tvSeatName, tvSeatStatus, pbSeatStatus, tvSeatProgress);
        }
    }

    /**
     * For each end, uses the first non-empty source among actual time, reference ("Ready") time
     * and scheduled time. The chosen source supplies the time, the date line under a fixed label
     * and the status text, so the status tells which source is on screen.
     */
    @SuppressLint("SetTextI18n")
    private void bindTimes(TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean) {
        if (!StringUtils.isEmpty(tripDetailInfoBean.getRealDepTime())) {
            tvDepartureTime.setText(tripDetailInfoBean.getRealDepTime());
            tvDepartureTimeDesc.setText(getContext().getString(2131822794) + "\n" +
                    FlightTextUtils.formatDateWithWeekday(getContext(), tripDetailInfoBean.getRealDepDate()));
            tvQifeiStatus.setText(getContext().getString(2131824351));
        } else {
            if (!StringUtils.isEmpty(tripDetailInfoBean.getDepTimeReady())) {                 //有参考时间时展示
                tvDepartureTime.setText(tripDetailInfoBean.getDepTimeReady());
                tvDepartureTimeDesc.setText(getContext().getString(2131822794) + "\n" +
                        FlightTextUtils.formatDateWithWeekday(getContext(), tripDetailInfoBean.getDepDateReady()));
                tvQifeiStatus.setText(getContext().getString(2131826314));
            } else {
                tvDepartureTime.setText(tripDetailInfoBean.getDepartureTime());
                tvDepartureTimeDesc.setText(getContext().getString(2131822794) + "\n" +
                        FlightTextUtils.formatDateWithWeekday(getContext(), tripDetailInfoBean.getDepartureDate()));
                tvQifeiStatus.setText(getContext().getString(2131822694));
            }
        }
        if (!StringUtils.isEmpty(tripDetailInfoBean.getRealArrTime())) {
            tvArrivalTime.setText(tripDetailInfoBean.getRealArrTime());
            tvArrivalTimeDesc.setText(getContext().getString(2131822794) + "\n" +
                    FlightTextUtils.formatDateWithWeekday(getContext(), tripDetailInfoBean.getRealArrDate()));
            tvDaodaStatus.setText(getContext().getString(2131824350));
        } else {
            if (!StringUtils.isEmpty(tripDetailInfoBean.getArrTimeReady())) {            //有参考时间时展示
                tvArrivalTime.setText(tripDetailInfoBean.getArrTimeReady());
                tvArrivalTimeDesc.setText(getContext().getString(2131822794) + "\n" +
                        FlightTextUtils.formatDateWithWeekday(getContext(), tripDetailInfoBean.getArrDateReady()));
                tvDaodaStatus.setText(getContext().getString(2131826313));
            } else {
                tvArrivalTime.setText(tripDetailInfoBean.getArrivalTime());
                tvArrivalTimeDesc.setText(getContext().getString(2131822794) + "\n" +
                        FlightTextUtils.formatDateWithWeekday(getContext(), tripDetailInfoBean.getArrivalDate()));
                tvDaodaStatus.setText(getContext().getString(2131822693));
            }
        }

        // substring(5, 10) keeps characters 5 to 9, which is the MM-dd part of a yyyy-MM-dd date.
        // A null or shorter date throws, and the empty catch then skips the rest of this block,
        // leaving the earlier text in place.
        try {
            tvDeparturePlanTime.setText(getContext().getString(2131823572) + " " + tripDetailInfoBean.getDepartureDate().substring(5, 10) + " " + StringUtils.nullToEmpty(tripDetailInfoBean.getDepartureTime()));
            tvArrivalPlanTime.setText(getContext().getString(2131823572) + " " + tripDetailInfoBean.getArrivalDate().substring(5, 10) + " " + StringUtils.nullToEmpty(tripDetailInfoBean.getArrivalTime()));
        } catch (Exception e) {
        }
    }

    /**
     * Chooses one of three bottom layouts, and a seat number takes precedence over baggage. With a
     * seat chosen, container 2 shows the seat number and a check-in link. With no seat but
     * baggage, container 1 shows the bag count, check time and check-in status. With neither,
     * container 2 shows the check time and check-in status.
     */
    @SuppressLint("SetTextI18n")
    private void bindSeatStatus(TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean,
                                TravelDetailsModel travelDetailsModel, TravelDetailsQryModel travelDetailsQryModel) {
        if (ValueUtils.isNotEmpty(tripDetailInfoBean.getSeatNo())) {
            // 已选座
            clBottomStatus1.setVisibility(View.GONE);
            clBottomStatus2.setVisibility(View.VISIBLE);
            bindSeatProgress(tripDetailInfoBean, tvSeatStatusName2, tvSeatStatus2, pbSeatStatus2, tvSeatStatusProgress2);
            // In the builder chain each segment is followed by setClickSpan: the baggage span
            // after the label, icon and bold count, and the check-in span after the spaces between
            // them.
            if (ValueUtils.isEqual(tripDetailInfoBean.getHasBag(), "Y")) {
                tvBaggageStatus2.setVisibility(View.VISIBLE);
                tvBaggageStatus2.setMovementMethod(LinkMovementMethod.getInstance());
                tvBaggageStatus2.setText(SpannedTextFactory.create(getContext().getString(2131821614))
                        .setClickSpan(getBaggageClick())
                        .setText(" ")
                        .setClickSpan(getCheckInClick())
                        .setText("image")
                        .setDrawableRes(2131233987, true)
                        .setClickSpan(getBaggageClick())
                        .setText(" ")
                        .setClickSpan(getCheckInClick())
                        .setText(getContext().getString(2131822875, StringUtils.nullToEmpty(tripDetailInfoBean.getBagCount())))
                        .setBold()
                        .setClickSpan(getBaggageClick())
                        .build());
            } else {
                tvBaggageStatus2.setVisibility(View.GONE);
            }
            tvCheckInStatusLeft2.setText(SpannedTextFactory.create(getContext().getString(2131821347) + " ")
                    .setText("image")
                    .setDrawableRes(2131231491, true)
                    .setText(" ")
                    .setText(StringUtils.nullToEmpty(tripDetailInfoBean.getSeatNo()))
                    .build());
            // The weight is 1.0 here and 1.75 in the case with neither seat nor baggage; each case
            // sets it because the same view is reused across binds.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvCheckInStatusLeft2.getLayoutParams();
            layoutParams.horizontalWeight = 1.0F;
            tvCheckInStatusLeft2.setLayoutParams(layoutParams);
            // Every segment of the right-hand text, including both drawables, is followed by the
            // check-in click span, and LinkMovementMethod on the view delivers those taps.
            tvCheckInStatusRight2.setTextColor(ResourceUtils.getColor2(2131100215));
            tvCheckInStatusRight2.setMovementMethod(LinkMovementMethod.getInstance());
            tvCheckInStatusRight2.setText(SpannedTextFactory.create(getContext().getString(2131821919))
                    .setClickSpan(getCheckInClick())
                    .setText(" ")
                    .setClickSpan(getCheckInClick())
                    .setText("image")
                    .setDrawableRes(2131233610, true)
                    .setClickSpan(getCheckInClick())
                    .setText(" ")
                    .setClickSpan(getCheckInClick())
                    .setText("right")
                    .setDrawableRes(2131230897, true)
                    .setClickSpan(getCheckInClick())
                    .build());
            showPreCheckInMsg(tripDetailInfoBean, tvCheckInStatusError2);
        } else if ("Y".equals(tripDetailInfoBean.getHasBag())) {
            // 未选座，有行李
            clBottomStatus1.setVisibility(View.VISIBLE);
            // Only container 1 is shown here. Its baggage line holds the bold bag count and a
            // coloured suffix, and both carry the baggage span.
            clBottomStatus2.setVisibility(View.GONE);
            bindSeatProgress(tripDetailInfoBean, tvSeatStatusName1, tvSeatStatus1, pbSeatStatus1, tvSeatStatusProgress1);
            tvBaggageStatus1.setMovementMethod(LinkMovementMethod.getInstance());
            tvBaggageStatus1.setText(SpannedTextFactory.create("")
                    .setText(getContext().getString(2131822875, StringUtils.nullToEmpty(tripDetailInfoBean.getBagCount())))
                    .setClickSpan(getBaggageClick())
                    .setBold()
                    .setText(getContext().getString(2131825069))
                    .setClickSpan(getBaggageClick())
                    .setForegroundColor(ContextCompat.getColor(getContext(), 2131100204))
                    .setClickSpan(getBaggageClick())
                    .build());
            bindCheckTime(tripDetailInfoBean, tvCheckInTime1);
            // Check-in flag "1" colours and underlines the status text. Otherwise the underline
            // flag is cleared, because paint flags stay on the view between binds. The click
            // listener is set in both cases.
            if (ValueUtils.isEqual(tripDetailInfoBean.getCheckInSeatFlag(), "1")) {
                tvCheckInStatus1.setText(StringUtils.nullToEmpty(tripDetailInfoBean.getCheckInStatusMsg()));
                tvCheckInStatus1.setTextColor(ContextCompat.getColor(getContext(), 2131100262));
                tvCheckInStatus1.getPaint().setFlags(tvCheckInStatus1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
                tvCheckInStatus1.getPaint().setAntiAlias(true);
            } else {
                tvCheckInStatus1.setText(StringUtils.nullToEmpty(tripDetailInfoBean.getCheckInStatusMsg()));
                tvCheckInStatus1.setTextColor(ResourceUtils.getColor2(2131100188));
                tvCheckInStatus1.getPaint().setFlags(tvCheckInStatus1.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            tvCheckInStatus1.setOnClickListener(this::onCheckInStatusClick);
            showPreCheckInMsg(tripDetailInfoBean, tvCheckInStatusError1);
        } else {
            // 未选座，无行李
            clBottomStatus1.setVisibility(View.GONE);
            // tvBaggageStatus2 is hidden explicitly because the seat-chosen case may have shown it
            // in an earlier bind.
            clBottomStatus2.setVisibility(View.VISIBLE);
            tvBaggageStatus2.setVisibility(View.GONE);
            bindSeatProgress(tripDetailInfoBean, tvSeatStatusName2, tvSeatStatus2, pbSeatStatus2, tvSeatStatusProgress2);
            bindCheckTime(tripDetailInfoBean, tvCheckInStatusLeft2);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvCheckInStatusLeft2.getLayoutParams();
            layoutParams.horizontalWeight = 1.75F;
            tvCheckInStatusLeft2.setLayoutParams(layoutParams);
            // Only flag "1" makes the right-hand text clickable and adds an icon. The else branch
            // removes the listener so a handler from an earlier bind does not stay attached.
            if (ValueUtils.isEqual(tripDetailInfoBean.getCheckInSeatFlag(), "1")) {
                tvCheckInStatusRight2.setText(SpannedTextFactory.create(tripDetailInfoBean.getCheckInStatusMsg())
                        .setText("image")
                        .setDrawableRes(2131234310, true)
                        .build());
                tvCheckInStatusRight2.setTextColor(ResourceUtils.getColor2(2131100262));
                tvCheckInStatusRight2.setOnClickListener(this::onCheckInRightClick);
            } else {
                tvCheckInStatusRight2.setText(StringUtils.nullToEmpty(tripDetailInfoBean.getCheckInStatusMsg()));
                tvCheckInStatusRight2.setTextColor(ResourceUtils.getColor2(2131100188));
                tvCheckInStatusRight2.setOnClickListener(null);
            }
            showPreCheckInMsg(tripDetailInfoBean, tvCheckInStatusError2);
        }
    }

    /**
     * The text is always built with a leading icon, then the view is hidden when the message is
     * empty, so the icon never shows on its own.
     */
    private void showPreCheckInMsg(TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean, TextView textView) {
        textView.setText(SpannedTextFactory.create("image")
                .setDrawableRes(2131233882, true)
                .setText(" " + tripDetailInfoBean.getPreCheckInMsg())
                .build());
        textView.setVisibility(StringUtils.isEmpty(tripDetailInfoBean.getPreCheckInMsg()) ? GONE : VISIBLE);
    }

    /**
     * Maps empty and "--" to the same default string that bindWeather and bindSeatProgress use.
     * For example, "--" gives that string and "B12" comes back unchanged.
     */
    private String valueOrPlaceholder(String value) {
        if (StringUtils.isEmpty(value)) {
            return getContext().getString(2131821718);
        } else if ("--".equals(value)) {
            return getContext().getString(2131821718);
        } else {
            return value;
        }
    }

    /**
     * Tracking runs before the URL check, so taps are recorded even when there is no map to open.
     * The URL opens in a web view with a fixed title, started from the activity that bind stored.
     */
    private void onGateMapClick(TravelDetailsQryModel travelDetailsQryModel,
                                TravelDetailsModel travelDetailsModel,
                                View view) {
        RouteTracker.trackRouteDynamic(travelDetailsQryModel, "前序航班");
        TravelDetailsModel.TripDetailInfoBean bean = travelDetailsModel.getTripDetailInfo();
        if (bean == null || StringUtils.isEmpty(bean.getGateMapUrl())) return;
        String url = StringUtils.nullToEmpty(bean.getGateMapUrl());
        WebViewActivity.startWithTitle(travelActivity, url, getContext().getString(2131821112));
    }

    /**
     * This handler and onCheckInRightClick send the same analytics event and the same service
     * built with 86, as getCheckInClick does for text spans.
     */
    private void onCheckInStatusClick(View view) {
        AnalyticsUtils.onEvent("XCC2");
        if (travelActivity != null) {
            travelActivity.onServiceChecked(new TicketImageBean.ServiceListBean(86));
        }
    }

    private void onCheckInRightClick(View view) {
        AnalyticsUtils.onEvent("XCC2");
        if (travelActivity != null) {
            travelActivity.onServiceChecked(new TicketImageBean.ServiceListBean(86));
        }
    }

    /**
     * Returns a new span on each call. A tap forwards a service with register type "90" to the
     * activity. updateDrawState keeps the superclass link styling but turns the underline off.
     */
    private ClickableSpan getBaggageClick() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                TicketImageBean.ServiceListBean serviceListBean = new TicketImageBean.ServiceListBean();
                serviceListBean.setRegisterType("90");
                if (travelActivity != null) {
                    travelActivity.onServiceChecked(serviceListBean);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Styled like getBaggageClick. A tap sends the "XCC2" event and the service built with 86,
     * matching the two check-in view handlers.
     */
    private ClickableSpan getCheckInClick() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AnalyticsUtils.onEvent("XCC2");
                if (travelActivity != null) {
                    travelActivity.onServiceChecked(new TicketImageBean.ServiceListBean(86));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
    }
}
