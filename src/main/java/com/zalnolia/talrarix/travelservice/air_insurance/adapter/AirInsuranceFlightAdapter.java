/*
 * Binds TravelModel flights into list rows showing the date with its weekday, the airports with
 * their terminals, the times, the duration, the flight info and the difference in days between
 * departure and arrival.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelModel;

public class AirInsuranceFlightAdapter extends CommonAdapter<TravelModel> {
    @Override
    protected int getLayoutId3() {
        // A list with exactly one flight uses a different item layout from a list with zero or
        // several flights.
        if (getDataCount() == 1) {
            return 2131560059;
        }
        return 2131560060;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TravelModel model, int position) {
        holder.setText(R.id.tv_date, model.getDeparturedate() + " " + DateUtils.getWeekdayNamesNow(model.getDeparturedate(), holder.getContext()));
        // The airport name and terminal are joined with no separator, and the arrival line below
        // is built the same way.
        holder.setText(R.id.tv_departure_city, model.getDepartureAirPort() + model.getDepartureterminal());
        holder.setText(R.id.tv_arrival_city, model.getArrivalAirPort() + model.getArrivalterminal());
        holder.setText(R.id.tv_departure_time, model.getDeparturetime());
        holder.setText(R.id.tv_arrival_time, model.getArrivaltime());
        holder.setText(R.id.tv_time, model.getFormatTime());
        holder.setText(R.id.tv_model, model.getFlightInfo());
        holder.setText3(R.id.tv_arrival_date, DateUtils.formatDayDifference(holder.getContext(),
                model.getDeparturedate(), model.getArrivaldate()));
    }

}
