/*
 * A custom vertical card that inflates a flight-details layout into itself and fills it from a
 * CompensateHisDetailModel. The constructor inflates the layout once and looks up the seven text
 * views into final fields. setData can then be called any number of times, and each call
 * overwrites the text of every view from the given model.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;

/**
 * 补偿记录详情头部的航班卡片：航班号与舱位、起降时间、起降机场与航站楼、飞行时长
 */
public class ServiceCompensateFlightLayout extends LinearLayout {
    private final TextView tvFlightInformation;
    private final TextView tvFlightDate;
    private final TextView tvDepartureTime;
    private final TextView tvArriveTime;
    private final TextView tvDepartureAirport;
    private final TextView tvArriveAirport;
    private final TextView tvFlightTime;

    /**
     * Only a Context constructor exists, so this view must be created in code; inflating it from
     * XML would need a constructor that also takes an AttributeSet.
     */
    public ServiceCompensateFlightLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_service_compensate_flight, this);
        tvFlightInformation = findViewById(R.id.tv_flight_information);
        tvFlightDate = findViewById(R.id.tv_days);
        tvDepartureTime = findViewById(R.id.tv_departure_time);
        tvArriveTime = findViewById(R.id.tv_arrive_time);
        tvDepartureAirport = findViewById(R.id.tv_departure_airport);
        tvArriveAirport = findViewById(R.id.tv_arrive_airport);
        tvFlightTime = findViewById(R.id.tv_flight_time);
    }

    @SuppressLint("SetTextI18n")
    public void setData(CompensateHisDetailModel detailModel) {
        // Builds one line from the airline icon for flightCode, then appends " | " and the cabin
        // name; for cabin "Economy" the suffix is " | Economy", and when cabinName is empty
        // nothing is appended.
        tvFlightInformation.setText(TextBuilderUtils.fromAirlineIcon(detailModel.flightCode)
                .setText(StringUtils.isNotEmpty(detailModel.cabinName) ? " | " + detailModel.cabinName : "")
                .build());
        // Date, departure and arrival times are shown exactly as the model holds them; no
        // formatting or time-zone handling happens here.
        tvFlightDate.setText(detailModel.flightDate);
        tvDepartureTime.setText(detailModel.departureTime);
        tvArriveTime.setText(detailModel.arrivalTime);
        // 航站楼直接拼在机场名后
        tvDepartureAirport.setText(AppConfigHolder.getAppConfig().getAirportName(detailModel.departureAirport) + detailModel.departureTerminal);
        // Uses the same lookup as the departure line: the airport code is turned into a display
        // name through the config held by AppConfigHolder.
        tvArriveAirport.setText(AppConfigHolder.getAppConfig().getAirportName(detailModel.arriveAirport) + detailModel.arrivalTerminal);
        // The duration is whatever string the model already carries, shown unchanged.
        tvFlightTime.setText(detailModel.fligtTimeHour);
    }
}
