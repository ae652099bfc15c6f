/*
 * Fills one leg's summary row inside a mileage-ticket view, all within the constructor. It looks
 * up the leg by position, writes the day-difference badge, the weekday and time line and the trip
 * label. It then builds a spanned flight-info line from the airport pair, any stopovers, an
 * optional baggage-mileage part and the cabin. It also writes two derived strings back onto the
 * flight model through setters, so building a row changes the shared model. Nothing refreshes the
 * row later; a new holder is needed for new data.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SpannedTextFactory;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;

public class MoreTripViewHoler {
    /**
     * These four fields stay null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.tv_trip_type)
    TextView tv_trip_type;
    @BindView(R.id.tv_depart_week)
    TextView tv_depart_week;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    public MoreTripViewHoler(AppCompatActivity activity, View view, BriroZaModel ticketModel, int position) {
        // Binding must come before every setText call below, or the fields are still null.
        ButterKnife.bind(this, view);
        final MileageFlightModel flightModel = ticketModel.getFlightInfo(position);
        final String dep_date = flightModel.depDate;
        final String arr_date = flightModel.arriDate;
        // The day-difference text is shown only when both dates are real, meaning neither is the
        // "--" placeholder, and they differ. A same-day leg or a missing date clears the badge.
        if (!dep_date.equals(arr_date) && !"--".equals(dep_date) && !"--".equals(arr_date)) {
            tv_distance.setText(DateUtils.formatDayDifference(activity, dep_date, arr_date));
        } else {
            tv_distance.setText("");
        }
        final String dep_time = flightModel.depTime;
        final String arr_time = flightModel.arriTime;
        final String week = DateUtils.formatWithWeekday(activity, dep_date);
        // The line reads weekday, two spaces, then "departure - arrival" times.
        tv_depart_week.setText(week + "  " + dep_time + " - " + arr_time);

        String trip_type;
        // Multi-trip tickets label position 0 as the first trip and every other position as the
        // second trip. Otherwise position 0 is "depart" and every other position is "arrive".
        if (ticketModel.isMoreTrip()) {
            trip_type = position == 0 ? activity.getString(R.string.first_trip_depart) : activity
                    .getString(R.string.second_trip_depart);
        } else {
            trip_type = position == 0 ? activity.getString(R.string.depart) : activity.getString(R.string.arrive);
        }
        tv_trip_type.setText(trip_type);
        final MileageFlightModel.CabinsEntity cabinsEntity = flightModel.getSelectCabin();

        // Airport codes are turned into display names through the app config and joined with " -
        // ". This string is the first segment of the info line.
        String depAirport = AppConfigHolder.getAppConfig().getAirportName(flightModel.orgAirport)
                + " - " + AppConfigHolder.getAppConfig().getAirportName(flightModel.dstAirport);
        String safeString = StringUtils2.toSafeString(flightModel.airCraft);
        String paneStyle = StringUtils2.toSafeString(flightModel.paneStyle);
        String foodType = StringUtils2.toSafeString(flightModel.foodType);
        String flightNo = StringUtils2.toSafeString(flightModel.flightNo);

        boolean anyClick = false;
        //第一行：出发机场 - 到达机场
        String carrier = StringUtils2.toSafeString(flightModel.carrier);
        // The info line is built in order from successive setText calls: airport pair, optional
        // stopover part, optional baggage part, then cabin.
        SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence("");
        StringBuffer flightNoTypeBuild = new StringBuffer();
        spanBuilder.setText(depAirport);

        // This string is built only for the model and is not shown in this row. Carrier and flight
        // number come first, then optional " | " parts for aircraft with pane style, the label
        // string, and food type. With an aircraft and food but no label, it reads "carrier+number
        // | aircraft(style) | food".
        flightNoTypeBuild.append(carrier + flightNo);
        if (!TextHelper.isBlankOrNull(safeString)) {
            flightNoTypeBuild.append(" | " + safeString + FlightTextUtils.wrapInParentheses
                    (paneStyle));
        }
        if (!TextHelper.isBlankOrNull(flightModel.airMacauLabel)) {
            flightNoTypeBuild.append(" | " + activity.getString(R.string.ama_menu_name));
        }
        if (!TextHelper.isBlankOrNull(foodType)) {
            flightNoTypeBuild.append(" | " + foodType);
        }
        // Stored on the shared flight model, so other readers of the model see this value after
        // the row is built.
        flightModel.setFlightNoType(flightNoTypeBuild.toString());

        String baggageMileage = StringUtils2.toSafeString(flightModel.baggageMileage);
        //仓位
        String cabinName = StringUtils2.toSafeString(cabinsEntity.classCodeFull) + "(" +
                StringUtils2.toSafeString(cabinsEntity.classCode) + ")";
        flightModel.setCabinIdName(cabinName);
        MileageFlightModel.StopInfo stopInfo = flightModel.stopInfo;
        StringBuffer stopBuild = new StringBuffer();
        // Stopover names follow the localized stop label, separated by commas. Two stops A and B
        // give " | <label>：NameA,NameB". This assumes stopInfo and its list are present whenever
        // isHaveStopCity is true.
        if (flightModel.isHaveStopCity()) {
            stopBuild.append(" | " + activity.getString(R.string.stop_there)+"：");
            for(int i=0;i<stopInfo.stopList.size();i++){
                if(i!=0){
                    stopBuild.append(",");
                }
                MileageFlightModel.StopListBean stopListBean = stopInfo.stopList.get(i);
                stopBuild.append(AppConfigHolder.getAppConfig().getAirportName(stopListBean.airport));
            }
            spanBuilder.setText(stopBuild.toString());
        }
        if (!TextHelper.isBlankOrNull(baggageMileage)) {
            // The "package_image" segment is followed by drawable settings, so it carries the
            // green card icon drawn round. The mileage text comes after it.
            spanBuilder.setText(" | ")
                    .setText("package_image")
                    .setDrawableRes(R.drawable.card_status_green)
                    .setImageCircle(true)
                    .setText(baggageMileage);
            // The clickable span is added only when the cabin allows showing baggage details. A
            // tap opens the baggage dialog with that cabin's bag model.
            if (cabinsEntity.isShowPkg()) {
                spanBuilder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        DialogPkgFragment.show(activity, cabinsEntity.getBagModel());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Records that the line now has a clickable span, so a movement method is
                // installed below.
                anyClick = true;
            }
            // Both branches end the same way: append the cabin segment and set the built text.
            spanBuilder.setText(" | " + cabinName);
            tv_flight_info.setText(spanBuilder.build());
        } else {
            spanBuilder.setText(" | " + cabinName);
            tv_flight_info.setText(spanBuilder.build());
        }
        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod. Rows
        // without a span keep the default behaviour.
        if (anyClick) {
            tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
