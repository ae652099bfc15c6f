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
import com.zalnolia.talrarix.model.AirBusTransportListModel;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.AirRailTransportListModel;

/**
 * Card for a bus segment, the bus counterpart of TravelServiceRailLayout on the same card layout:
 * date with weekday, departure and arrival times, cities, duration and bus number.
 */
public class TravelServiceBusLayout extends ConstraintLayout {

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

    public TravelServiceBusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceBusLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_airair_service_rail, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A booked transfer bus: the date of the service, the cities shown for it and the chosen bus
     * (its times, duration and number, left empty when none is chosen).
     */
    public void setServiceModel(AirBusTransportModel model) {
        AirBusTransportListModel bus = model.getSelectModel();
        if (bus == null) bus = new AirBusTransportListModel();
        setTexts(model.getSerDate(), bus.getSendTime(), bus.getArrivedTime(), model.getOriShow(), model.getDesShow(),
                bus.getFormatTake(), bus.getTransportNo());
    }

    /**
     * The bus leg of an air-rail trip.
     */
    public void setServiceModel(AirRailTransportListModel model) {
        setTexts(model.getTakeBusDate(), model.getBusSendTime(), model.getBusArriveTime(), model.getBusOriCityName(),
                model.getBusDesCityName(), model.getFormatBusTake(), model.getBusBumber());
    }

    @SuppressLint("SetTextI18n")
    private void setTexts(String date, String sendTime, String arriveTime, String departure, String arrive,
                          String duration, String busNo) {
        tvTicketDate.setText(date + " " + DateUtils.getWeekdayNamesNow(date, getContext()));
        tvDepartureTime.setText(sendTime);
        tvArriveTime.setText(arriveTime);
        tvDeparture.setText(departure);
        tvArrive.setText(arrive);
        tvTime.setText(duration);
        tvFlightNum.setText(busNo);
    }
}
