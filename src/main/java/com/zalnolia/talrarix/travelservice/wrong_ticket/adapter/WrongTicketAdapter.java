/*
 * Renders each flight segment of a WrongTicketModel as a list row, with date and weekday, airport
 * names with terminals, times, total time, flight details and the day offset of arrival.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.WrongTicketModel;

/**
 * 航班选择列表 -订单item
 */

public class WrongTicketAdapter extends CommonAdapter<WrongTicketModel.FlightModel> {

    @Override
    protected int getLayoutId3() {
        // The layout is chosen from the whole list's size, not per row: exactly one segment uses
        // the single-flight layout, and any other count, including zero or two, uses the
        // round-trip layout.
        if (getData().size() == 1) {
            return R.layout.item_wrong_flight;
        }
        return R.layout.item_wrong_flight_rt;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, WrongTicketModel.FlightModel model, int position) {
        holder.setText(R.id.tv_departure_date, model.getDepartureDate() + " " + DateUtils.getWeekdayNamesNow(model.getDepartureDate(), holder.getContext()));
        // The terminal is appended directly after the looked-up airport name, with no separator.
        holder.setText(R.id.tv_departure_airport_code, AppConfigHolder.getAppConfig().getAirportName(model.getDepartureAirportCode()) + model.getDepartureTerminal());
        holder.setText(R.id.tv_arrival_airport_code, AppConfigHolder.getAppConfig().getAirportName(model.getArrivalAirportCode()) + model.getArrivalTerminal());
        holder.setText(R.id.tv_departure_time, model.getDepartureTime());
        holder.setText(R.id.tv_arrival_time, model.getArrivalTime());
        holder.setText(R.id.tv_toal_time, model.getToalTime());
        // The empty strings fill flight-info slots this row does not show; only airline, flight
        // number, cabin class and meal are supplied.
        FlightTextUtils.fillFlightInfo(holder.getTextView(R.id.tv_other_info), model.getAirlineCode(), model.getFlightNumber(), model.getClassOfServiceName(), model.getClassOfService(),
                "", "", "", "", "", model.getMeal(), "");
        // Shows how many days arrival falls after departure, computed from the two dates.
        holder.setText3(R.id.tv_arrival_date, DateUtils.formatDayDifference(holder.getContext(), model.getDepartureDate(), model.getArrivalDate()));
    }
}
