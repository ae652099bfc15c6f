/*
 * Custom ConstraintLayout that shows one flight leg and the passenger name using the
 * layout_extra_bag_flight_info resource. Two entry points fill the same views from different
 * models: setSpecialServiceInfo takes a SpecialServiceInfoModel, and bindSegmentInfo takes a
 * segment bean plus its parent model for the traveller name. Both follow the same order: date with
 * weekday, times, day offset, airports with terminals, airline icon, flight summary, passenger
 * name, then formatted duration. Both assume the @BindView fields are already bound to views in
 * that layout.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

public class GarreTraFlightLayout extends BaseConstraintLayout {

    @Override
    protected int getLayoutID() {
        return R.layout.layout_extra_bag_flight_info;
    }

    @BindView(R.id.tv_seat_chose_date)
    TextView tv_seat_chose_date;
    @BindView(R.id.tv_seat_chose_start_time)
    TextView tv_seat_chose_start_time;
    @BindView(R.id.tv_seat_chose_day)
    TextView tv_seat_chose_day;
    @BindView(R.id.tv_seat_chose_end_time)
    TextView tv_seat_chose_end_time;
    @BindView(R.id.tv_seat_chose_start_airport)
    TextView tv_seat_chose_start_airport;
    @BindView(R.id.tv_seat_chose_end_airport)
    TextView tv_seat_chose_end_airport;
    @BindView(R.id.tv_seat_chose_flight_model)
    TextView tv_seat_chose_flight_model;
    @BindView(R.id.tv_seat_chose_flight_icon)
    ImageView tv_seat_chose_flight_icon;
    @BindView(R.id.tv_passenger_name)
    AirHtmlTextView tv_passenger_name;
    @BindView(R.id.tv_flight_distance)
    TextView tv_flight_distance;


    public GarreTraFlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GarreTraFlightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpecialServiceInfo(SpecialServiceInfoModel info) {
        // Departure date formatted together with its weekday name.
        tv_seat_chose_date.setText(FlightTextUtils.formatDateWithWeekday(getContext(), info.departure_date));
        tv_seat_chose_start_time.setText(TextHelper.emptyIfBlank(info.departure_time));
        tv_seat_chose_end_time.setText(TextHelper.emptyIfBlank(info.arrive_time));
        // Day offset from departure to arrival date, for flights landing on a later day.
        tv_seat_chose_day.setText(DateUtils.formatDayDifference(this.getContext(), info.departure_date, info.arrive_date));

        // emptyIfBlank keeps a blank terminal from adding text after the airport name.
        tv_seat_chose_start_airport.setText(AppConfigHolder.getAppConfig().getAirportName(info.departure_code)
                + TextHelper.emptyIfBlank(info.departure_terminal));
        tv_seat_chose_end_airport.setText(AppConfigHolder.getAppConfig().getAirportName(info.arrive_code)
                + TextHelper.emptyIfBlank(info.arrive_terminal));
        ResourceUtils2.setCompanyIcon(this.getContext(), info.airlinecode, tv_seat_chose_flight_icon);
        tv_seat_chose_flight_model.setText(FlightTextUtils.buildFlightSummary(info.getFlightNum(), info));
        this.tv_passenger_name.setTextContent(TextHelper.emptyIfBlank(info.getPassengerName()));
        // Set only when non-blank; otherwise the view keeps its earlier text, including text from
        // a previous call on the same layout.
        if (!TextHelper.isBlankOrNull(info.formatTime)) {
            this.tv_flight_distance.setText(info.formatTime);
        }
    }

    /**
     * The parent model supplies only the traveller name; every flight detail comes from the
     * segment bean.
     */
    public void bindSegmentInfo(PelraViaDetailsModel mBaggageModel,
                                PelraViaDetailsModel.SegmentListBean info) {
        tv_seat_chose_date.setText(FlightTextUtils.formatDateWithWeekday(getContext(), info.departDate));
        tv_seat_chose_start_time.setText(TextHelper.emptyIfBlank(info.departureTime));
        tv_seat_chose_end_time.setText(TextHelper.emptyIfBlank(info.arrivalTime));
        tv_seat_chose_day.setText(DateUtils.formatDayDifference(this.getContext(), info.departDate, info.arrivalDate));

        tv_seat_chose_start_airport.setText(AppConfigHolder.getAppConfig().getAirportName(info.departCityCode)
                + TextHelper.emptyIfBlank(info.orgTerminal));
        tv_seat_chose_end_airport.setText(AppConfigHolder.getAppConfig().getAirportName(info.arriCityCode)
                + TextHelper.emptyIfBlank(info.dstTerminal));
        ResourceUtils2.setCompanyIcon(this.getContext(), info.carrierCode, tv_seat_chose_flight_icon);
        // Uses buildSegmentInfo with the carrier flight number instead of buildFlightSummary,
        // because the input is a segment bean.
        tv_seat_chose_flight_model.setText(FlightTextUtils.buildSegmentInfo(info.carrFlightNo, info));
        this.tv_passenger_name.setTextContent(TextHelper.emptyIfBlank(mBaggageModel.trvlName));
        if (!TextHelper.isBlankOrNull(info.formatTime)) {
            this.tv_flight_distance.setText(info.formatTime);
        }
    }

}
