/*
 * Fills a flight-summary card from a SpecialServiceTravelModel. Construction inflates the card
 * layout into this RelativeLayout, binds its eight child views through ButterKnife and pads it by
 * 20 dp. Callers then pass a model to setUmTravelInfo, which writes its times, airports, dates and
 * flight summary into the bound views.
 */
package com.zalnolia.talrarix.travelservice.umbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;

public class LayoutUmTravel extends RelativeLayout {

    @BindView(R.id.tv_um_flight_info)
    TextView tv_um_flight_info;

    @BindView(R.id.tv_depart_time)
    TextView tv_depart_time;

    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_depart_airport)
    MarqueeTextView tv_depart_airport;

    @BindView(R.id.tv_arrive_airport)
    MarqueeTextView tv_arrive_airport;

    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;


    @BindView(R.id.tv_flight_distance)
    TextView tv_flight_distance;


    /**
     * Both constructors take an AttributeSet, so the view is created from XML or with explicit
     * attributes; each one runs initView.
     */
    public LayoutUmTravel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // Passing this as the parent attaches the inflated children directly to this
        // RelativeLayout, so the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_um_traval_info, this);
        ButterKnife.bind(this, view);
        // 20 dp is converted for the screen density before use, e.g. 60 px at density 3.0, and
        // applied to all four sides.
        int pading_voucher_title = DensityUtils2.dpToPx(getContext(), 20F);
        setPadding(pading_voucher_title, pading_voucher_title, pading_voucher_title, pading_voucher_title);
    }

    /**
     * The model must be non-null because its fields are read directly. Call this only after
     * construction has bound the views.
     */
    public void setUmTravelInfo(SpecialServiceTravelModel umTravelModel) {
        tv_um_flight_info.setText(FlightTextUtils.buildFlightSummary(umTravelModel.getFlightNum(), umTravelModel));
        // The airline icon is chosen from airlinecode and attached to the same text view that
        // shows the flight summary.
        ResourceUtils2.setCompanyIconToView(getContext(), umTravelModel.airlinecode, tv_um_flight_info);

        tv_depart_time.setText(umTravelModel.departuretime);
        tv_arrive_time.setText(umTravelModel.arrivaltime);
        tv_distance.setText(DateUtils.formatDayDifference(getContext(), umTravelModel.departuredate, umTravelModel.arrivaldate));
        // The airport name is resolved through the app config, and the terminal is appended with
        // no separator.
        tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(umTravelModel.departureairportname) + StringUtils2.toSafeString(umTravelModel.departureterminal));
        tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(umTravelModel.arrivalairportname) + StringUtils2.toSafeString(umTravelModel.arrivalterminal));
        // The date line is the raw departuredate string, a space, then the weekday name derived
        // from that same date.
        tv_depart_date.setText(umTravelModel.departuredate + " " + DateUtils.getWeekdayNamesNow(umTravelModel.departuredate, getContext()));

        //航程
        tv_flight_distance.setText(StringUtils2.toSafeString(umTravelModel.formatTime));
    }

    public LayoutUmTravel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
