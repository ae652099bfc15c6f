/*
 * Shows one flight segment from a TravelModel: the date and cabin, the departure and arrival times
 * and airports, the duration, the flight information and a day-offset label. Construction inflates
 * the child layout and binds the views, and setTravelModel then fills them.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.TravelModel;

public class TravelServiceMealMultpleFlightLayout extends ConstraintLayout {

    @BindView(R.id.cl_ticket_date)
    TitleContentLayout clTicketDate;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_arrive_airport)
    TextView tvArriveAirport;
    @BindView(R.id.tv_flight_time)
    TextView tvFlightTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_flight_information)
    TextView tvFlightInformation;

    /**
     * There is no single-argument constructor, so this view is created from XML or with explicit
     * attrs.
     */
    public TravelServiceMealMultpleFlightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceMealMultpleFlightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_airair_service_meal_multiple_flight, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void setTravelModel(TravelModel travelModel) {
        if (travelModel == null) {
            return;
        }
        setVisibility(GONE);
        clTicketDate.setContentText(travelModel.getCabinName());
        clTicketDate.setTitleText(travelModel.getDepartureDateFormat(getContext()));
        tvDepartureTime.setText(travelModel.getDeparturetime());
        tvArriveTime.setText(travelModel.getArrivaltime());
        tvDepartureAirport.setText(travelModel.getDepartureAirPort() + travelModel.getDepartureterminal());
        tvArriveAirport.setText(travelModel.getArrivalAirPort() + travelModel.getArrivalterminal());
        tvFlightTime.setText(travelModel.getFormatTime());
        tvFlightInformation.setText(travelModel.getFlightInfoNoCabin());
        tvDays.setText(FlightTextUtils.getDayOffsetText(getContext(), travelModel.getDeparturedate(), travelModel.getArrivaldate()));
        setVisibility(VISIBLE);
    }
}
