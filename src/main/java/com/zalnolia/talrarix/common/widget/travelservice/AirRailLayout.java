/*
 * A card that shows one rail leg of an air-and-ground trip from a TripsModel. The constructor
 * inflates its own layout and binds the seven text views. After that, setData can be called any
 * number of times, and each call overwrites every text view. AirTransportLayout creates this card
 * for rail and bus-plus-rail trips and places it inside a link item.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.AirTransportModel;

public class AirRailLayout extends ConstraintLayout {
    @BindView(R.id.tv_ticket_date)
    TextView tvTicketDate;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_flight_num)
    TextView tvFlightNum;

    public AirRailLayout(Context context) {
        this(context, null);
    }

    public AirRailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with this view as its root before ButterKnife.bind runs, because
     * binding looks the child views up and would fail if they were not attached yet.
     */
    public AirRailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_air_rail, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Expects a non-null tripsModel, since its getters are called without a check.
     */
    @SuppressLint("SetTextI18n")
    public void setData(AirTransportModel.TripsModel tripsModel) {
        // Shows the ride date, then a space, then the weekday name that DateUtils derives from
        // that same date string.
        tvTicketDate.setText(tripsModel.getTakeTrainDate() + " " +
                DateUtils.getWeekdayNamesNow(tripsModel.getTakeTrainDate(), getContext()));
        tvDepartureTime.setText(tripsModel.getTrainSendTime());
        tvArriveTime.setText(tripsModel.getTrainArriveTime());
        // The train-specific city name is preferred, and the general origin city is used only when
        // it is empty; the arrival line below follows the same order.
        tvDeparture.setText(StringUtils.firstNonEmpty(tripsModel.getTrainOriCityName(), tripsModel.getOriCity()));
        tvArrive.setText(StringUtils.firstNonEmpty(tripsModel.getTrainDesCityName(), tripsModel.getDesCity()));
        tvTime.setText(tripsModel.getFormatTrainTake());
        // This field is named for a flight number, but it shows the train number here.
        tvFlightNum.setText(tripsModel.getTrainNo());
    }
}
