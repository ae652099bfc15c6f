/*
 * Renders one flight segment: ticket number, cities with terminals, duration, distance, scheduled
 * and current times at both ends, gates, baggage and weather. showFlightInfo is the entry point.
 * It fills the header fields from the scan result and the trip bean, then delegates to
 * updateWeather, updateGates and updateTimes, and only then makes the view visible. Each of those
 * three helpers catches its own exceptions, so a bad value in one section leaves the other
 * sections filled. The @BindView fields are assigned by MoreSeatFlightInfo_ViewBinding.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatScanResultModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

public class MoreSeatFlightInfo extends BaseConstraintLayout {

    /**
     * Public bound views can be reached from other packages; the rest are package-private, which
     * the binding class in this same package relies on to assign them.
     */
    @BindView(2131365979)
    public TextView tv_distance;

    @BindView(2131366247)
    public TextView tv_flight_time;

    @BindView(2131366069)
    public TextView tv_end_plan_time;

    @BindView(2131367449)
    public TextView tv_start_plan_time;

    // 起飞城市
    @BindView(2131366280)
    AirTextView tv_from_city;
    // 到达城市
    @BindView(2131367579)
    AirTextView tv_to_city;

    @BindView(2131367450)
    public TextView tv_start_state;

    @BindView(2131366071)
    public TextView tv_end_state;

    @BindView(2131367452)
    public TextView tv_start_time;
    @BindView(2131366073)
    public TextView tv_end_time;

    /**
     * Each holds a fixed label plus a day label on a second line, built by updateTimes from the
     * same source (actual, ready or scheduled) chosen for the time above it.
     */
    @BindView(2131367445)
    TextView tv_start_local_time;
    @BindView(2131366067)
    TextView tv_end_local_time;
    @BindView(2131367527)
    public TextView tv_ticket_no;

    @BindView(2131365918)
    TextView tv_dep_temp;
    @BindView(2131365919)
    TextView tv_dep_tianqi;
    @BindView(2131365331)
    TextView tv_arr_tianqi;
    /**
     * These are TextViews, and they receive the span from FlightTextUtils.buildWeatherSpan.
     */
    @BindView(2131363331)
    TextView iv_dep_tianqi;
    @BindView(2131365330)
    TextView tv_arr_temp;

    @BindView(2131363044)
    Group group_checkin_gate;

    @BindView(2131366199)
    AirTextView tv_flight_details_hint;

    @BindView(2131363054)
    Group group_flight_info;

    @BindView(2131363241)
    TextView iv_arr_tianqi;

    @BindView(2131365702)
    AirTextView tv_checkin_gate_other;

    @BindView(2131365326)
    AirTextView tv_arr_gate_other;
    @BindView(2131365449)
    AirTextView tv_board_gate;
    @BindView(2131365329)
    AirTextView tv_arr_package;
    @BindView(2131365325)
    AirTextView tv_arr_gate;
    @BindView(2131365701)
    AirTextView tv_checkin_gate;

    public MoreSeatFlightInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreSeatFlightInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return 2131560820;
    }

    /**
     * flightDetail may be null, but data and tripDetailInfoBean are dereferenced in the first
     * lines. If either is null, the catch below swallows the exception and setVisibility is never
     * reached, so the view keeps its previous visibility. Because each helper swallows its own
     * errors, only a failure in the header lines here stops the view from being shown.
     */
    public void showFlightInfo(MoreSeatScanResultModel data, TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean, TravelDetailsModel.FltDetailInfoBean flightDetail) {
        try {
            tv_ticket_no.setText(getContext().getString(2131825695) + ":" + TextHelper.emptyIfBlank(data.getTicketNo()));
            tv_from_city.setText(AppConfigHolder.getAppConfig().getCityName(data.getOrg()) + " " + TextHelper.prefixSpace(tripDetailInfoBean.getDepTerminal()));
            tv_to_city.setText(AppConfigHolder.getAppConfig().getCityName(data.getDst()) + " " + TextHelper.prefixSpace(tripDetailInfoBean.getArrTerminal()));
            tv_flight_time.setText(DateUtils.formatMinutesDhm(tripDetailInfoBean.getFltTime()));
            // The "km" suffix is appended whatever the distance value is.
            tv_distance.setText(TextHelper.emptyIfBlank(tripDetailInfoBean.getFltDistance()) + "km");

            // 天气
            updateWeather(flightDetail);
            // 登机口
            updateGates(flightDetail, tripDetailInfoBean);
            // updateWeather and updateGates each handle a null flightDetail, while updateTimes
            // reads only tripDetailInfoBean.
            updateTimes(tripDetailInfoBean);

            setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks each end's time by priority: a non-blank actual time wins, then the ready time, then
     * the scheduled time. The state label and the day label come from the same source as the time.
     * For example, with no actual departure but a ready time, tv_start_time shows the ready time
     * and the ready date drives the day label.
     */
    private void updateTimes(TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean) {
        try {
            if (!TextHelper.isBlankOrNull(tripDetailInfoBean.getRealDepTime())) {
                tv_start_time.setText(tripDetailInfoBean.getRealDepTime());
                tv_start_local_time.setText(getContext().getString(2131822794) + "\n"
                        + FlightTextUtils.getDayLabel(getContext(), tripDetailInfoBean.getRealDepDate()));
                tv_start_state.setText(this.getContext().getString(2131824351));
            } else if (!TextHelper.isBlankOrNull(tripDetailInfoBean.getDepTimeReady())) {
                tv_start_time.setText(tripDetailInfoBean.getDepTimeReady());
                tv_start_local_time.setText(getContext().getString(2131822794) + "\n"
                        + FlightTextUtils.getDayLabel(getContext(), tripDetailInfoBean.getDepDateReady()));
                tv_start_state.setText(this.getContext().getString(2131826314));
            } else {
                tv_start_time.setText(tripDetailInfoBean.getDepartureTime());
                tv_start_local_time.setText(getContext().getString(2131822794) + "\n"
                        + FlightTextUtils.getDayLabel(getContext(), tripDetailInfoBean.getDepartureDate()));
                tv_start_state.setText(this.getContext().getString(2131822694));
            }

            // Arrival follows the same three-step priority as departure. Only the order of the
            // calls inside the last branch differs, and that has no effect on the result.
            if (!TextHelper.isBlankOrNull(tripDetailInfoBean.getRealArrTime())) {
                tv_end_time.setText(tripDetailInfoBean.getRealArrTime());
                tv_end_local_time.setText(getContext().getString(2131822794) + "\n"
                        + FlightTextUtils.getDayLabel(getContext(), tripDetailInfoBean.getRealArrDate()));
                tv_end_state.setText(this.getContext().getString(2131824350));
            } else if (!TextHelper.isBlankOrNull(tripDetailInfoBean.getArrTimeReady())) {
                tv_end_time.setText(tripDetailInfoBean.getArrTimeReady());
                tv_end_local_time.setText(getContext().getString(2131822794) + "\n"
                        + FlightTextUtils.getDayLabel(getContext(), tripDetailInfoBean.getArrDateReady()));
                tv_end_state.setText(this.getContext().getString(2131826313));
            } else {
                tv_end_time.setText(tripDetailInfoBean.getArrivalTime());
                tv_end_state.setText(this.getContext().getString(2131822693));
                tv_end_local_time.setText(getContext().getString(2131822794) + "\n"
                        + FlightTextUtils.getDayLabel(getContext(), tripDetailInfoBean.getArrivalDate()));
            }
            // The planned lines use the scheduled date and time whichever branch was chosen above.
            // substring(5, 10) keeps characters 5 to 9 of the date. A null date, or one shorter
            // than ten characters, throws; the empty catch then ends the method and the remaining
            // planned-time views keep their old text.
            String startStr = getContext().getString(2131823572) + " " + tripDetailInfoBean.getDepartureDate().substring(5, 10) + " " + TextHelper.emptyIfBlank(tripDetailInfoBean.getDepartureTime());
            tv_start_plan_time.setText(startStr);
            String endStr = getContext().getString(2131823572) + " " + tripDetailInfoBean.getArrivalDate().substring(5, 10) + " " + TextHelper.emptyIfBlank(tripDetailInfoBean.getArrivalTime());
            tv_end_plan_time.setText(endStr);
        } catch (Exception e) {
        }
    }

    /**
     * Maps blank input and the literal "--" to one placeholder string resource and returns
     * anything else unchanged. For example, "A12" stays "A12", while "" and "--" both become the
     * placeholder.
     */
    private String textOrDash(String text) {
        if (TextHelper.isBlankOrNull(text)) {
            return this.getContext().getString(2131825727);
        } else return "--".equals(text) ? getContext().getString(2131825727) : text;
    }

    /**
     * Public and can be called again. With null data, the four main views get the placeholder, but
     * the two _other views keep whatever they last showed.
     */
    public void updateGates(TravelDetailsModel.FltDetailInfoBean data, TravelDetailsModel.TripDetailInfoBean tripDetailInfoBean) {
        try {
            if (data == null) {
                tv_board_gate.setText(textOrDash(""));
                tv_arr_package.setText(textOrDash(""));
                tv_arr_gate.setText(textOrDash(""));
                tv_checkin_gate.setText(textOrDash(""));
            } else {
                tv_arr_gate_other.setText(TextHelper.emptyIfBlank(data.getAircraftStopOut()));
                tv_checkin_gate_other.setText(TextHelper.emptyIfBlank(data.getAircraftStopIN()));

                tv_board_gate.setText(textOrDash(TextHelper.emptyIfBlank(data.getGate())));
                // The underline is OR-ed into the paint flags and never cleared here, so once a
                // gate map URL has been seen, the board gate stays underlined on later calls.
                if (!TextHelper.isBlankOrNull(tripDetailInfoBean.getGateMapUrl())) {
                    //有URL地址
                    tv_board_gate.getPaint().setFlags(tv_board_gate.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                tv_arr_package.setText(textOrDash(data.getBaggage()));
                tv_arr_gate.setText(textOrDash(TextHelper.emptyIfBlank(data.getFlightArrPort())));
                // This second write to tv_checkin_gate_other replaces the getAircraftStopIN text
                // set above, so the view ends up showing getCkiGage.
                tv_checkin_gate_other.setText(TextHelper.emptyIfBlank(data.getCkiGage()));
                tv_checkin_gate.setText(textOrDash(TextHelper.emptyIfBlank(data.getCkiCounter())));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Departure and arrival are handled independently. A null bean, a blank description or the
     * literal "--" clears the span and shows placeholder resources for the description and
     * temperature. Otherwise the description feeds both the span and the localized text.
     */
    public void updateWeather(TravelDetailsModel.FltDetailInfoBean bean) {
        try {
            if (bean == null) {
                iv_dep_tianqi.setText("");
                tv_dep_tianqi.setText(2131825675);
                tv_dep_temp.setText(this.getContext().getString(2131823239));

                iv_arr_tianqi.setText("");
                tv_arr_tianqi.setText(2131825675);
                tv_arr_temp.setText(this.getContext().getString(2131823239));
            } else {
                //出发天气
                String dep_weather_des = bean.getFlightDepWeatherDes();
                if (TextHelper.isBlankOrNull(dep_weather_des) || "--".equals(dep_weather_des)) {
                    iv_dep_tianqi.setText("");
                    tv_dep_tianqi.setText(2131825675);
                    tv_dep_temp.setText(this.getContext().getString(2131823239));
                } else {
                    iv_dep_tianqi.setText(FlightTextUtils.buildWeatherSpan(dep_weather_des));
                    tv_dep_tianqi.setText(FlightTextUtils.getWeatherDescription(getContext(), dep_weather_des));
                    // Builds "low/high". The "C" of the low value is dropped and the high value's
                    // "C" becomes "℃", so "18C" and "25C" give "18/25℃".
                    tv_dep_temp.setText(TextHelper.emptyIfBlank(bean.getFlightDepLWeather()).replace("C", "") + "/" + TextHelper.emptyIfBlank(bean.getFlightDepHWeather()).replace("C", "℃"));
                }
                //到达天气
                String arr_weather_des = bean.getFlightArrWeatherDes();
                if (TextHelper.isBlankOrNull(arr_weather_des) || "--".equals(arr_weather_des)) {
                    iv_arr_tianqi.setText("");
                    tv_arr_tianqi.setText(2131825675);
                    tv_arr_temp.setText(this.getContext().getString(2131823239));
                } else {
                    tv_arr_tianqi.setText(FlightTextUtils.getWeatherDescription(getContext(), arr_weather_des));
                    tv_arr_temp.setText(TextHelper.emptyIfBlank(bean.getFlightArrLWeather()).replace("C", "") + "/" + TextHelper.emptyIfBlank(bean.getFlightArrHWeather()).replace("C", "℃"));
                    // Reads the arrival description again from the bean. It is the same getter as
                    // arr_weather_des, which was already checked above.
                    iv_arr_tianqi.setText(FlightTextUtils.buildWeatherSpan(bean.getFlightArrWeatherDes()));
                }
            }
        } catch (Exception e) {
        }
    }
}
