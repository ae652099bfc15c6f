/*
 * Lists segment maps for group check-in as one row per segment. Each row shows the flight number,
 * date, route with airport names and terminals, and departure and arrival times. Airport codes are
 * turned into names through AirportManager.
 */
package com.neu.airchina.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 团队值机的航段列表：每项一个航段，显示航班号、日期、起降机场与时间。
 */
public class FlightAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> flights;

    public FlightAdapter(Context context, List<Map<String, Object>> flights) {
        this.context = context;
        this.flights = flights;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return flights == null ? 0 : flights.size();
    }

    @Override
    public Object getItem(int position) {
        return flights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.item_tc_checkin_flight, null);
        }
        Map<String, Object> flight = flights.get(position);
        // Each airport name is followed directly by its terminal value, with no separator between
        // them.
        AirportManager airports = AirportManager.getInstance(context);
        // carrFlightNO is shown when non-empty; otherwise the row falls back to flightNO.
        String flightNo = StringUtil.valueOf(flight.get("carrFlightNO"));
        ((TextView) view.findViewById(R.id.tv_flight_no)).setText(flightNo.isEmpty() ? StringUtil.valueOf(flight.get("flightNO")) : flightNo);
        ((TextView) view.findViewById(R.id.tv_flight_date)).setText(StringUtil.valueOf(flight.get("flightDate")));
        ((TextView) view.findViewById(R.id.tv_flight_route)).setText(
                airports.getAirportName(StringUtil.valueOf(flight.get("org"))) + StringUtil.valueOf(flight.get("fromTerminal"))
                        + " - " + airports.getAirportName(StringUtil.valueOf(flight.get("dst"))) + StringUtil.valueOf(flight.get("toTerminal")));
        ((TextView) view.findViewById(R.id.tv_flight_time)).setText(
                StringUtil.valueOf(flight.get("tourFromTime")) + " - " + StringUtil.valueOf(flight.get("tourToTime")));
        return view;
    }
}
