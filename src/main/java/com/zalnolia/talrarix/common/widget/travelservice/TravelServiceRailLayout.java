/*
 * Shows one rail leg from an AirRailTransportListModel: the date with its weekday, the departure
 * and arrival times and cities, the duration and the train number, in views bound after inflation.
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
import com.zalnolia.talrarix.model.AirRailTransportListModel;

public class TravelServiceRailLayout extends ConstraintLayout {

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

    public TravelServiceRailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child layout must be inflated into this view before ButterKnife.bind, because binding
     * looks up ids in this view's own tree.
     */
    public TravelServiceRailLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_airair_service_rail, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void setServiceModel(AirRailTransportListModel model) {
        tvTicketDate.setText(model.getTakeTrainDate() + " " + DateUtils.getWeekdayNamesNow(model.getTakeTrainDate(), getContext()));
        tvDepartureTime.setText(model.getTrainSendTime());
        tvArriveTime.setText(model.getTrainArriveTime());
        tvDeparture.setText(model.getTrainOriCityName());
        tvArrive.setText(model.getTrainDesCityName());
        tvTime.setText(model.getFormatTrainTake());
        tvFlightNum.setText(model.getTrainNo());
    }
}
