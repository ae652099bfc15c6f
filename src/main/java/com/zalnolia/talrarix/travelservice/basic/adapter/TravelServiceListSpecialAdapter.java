/*
 * Binds one TravelModel segment to a row of the special-service selection list. The row shows a
 * ticket line whose label depends on the register type, the departure and arrival times, airports
 * with terminals, flight info and a day-offset text. The continue row, warning holder and pre-tip
 * are hidden together when the filter flag is "1" or "2" and shown otherwise.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelModel;

import app.text.OrderHelper;

public class TravelServiceListSpecialAdapter extends CommonAdapter<TravelModel> {
    @Override
    protected void convertItem(RecyclerHolder holder, TravelModel item, int position) {
        // Both branches pass the same ticket number through stripCountryPrefix and the same
        // departure date; only the label string differs.
        if (OrderHelper.isGroupFourType(item.getRegisterType())) {
            holder.setTexts(R.id.tv_refund_item_info, holder.getString(R.string.dddd) + "  " + FlightTextUtils.stripCountryPrefix(item.getTicketNumber()), item
                    .getDepartureDateFormat(holder.getContext()));
        } else {
            holder.setTexts(R.id.tv_refund_item_info, holder.getString(R.string.c_ticket_num) + "  " + FlightTextUtils.stripCountryPrefix(item.getTicketNumber()), item
                    .getDepartureDateFormat(holder.getContext()));
        }

        holder.setText(R.id.tv_plane_plan_start_time, item.getDeparturetime());
        holder.setText(R.id.tv_special_end_time, item.getArrivaltime());
        holder.setText(R.id.tv_plane_plan_start_station_name, item.getDepartureAirPort() + item.getDepartureterminal());
        holder.setText(R.id.tv_special_end_station_name, item.getArrivalAirPort() + item.getArrivalterminal());
        holder.setText(R.id.tv_plane_plan_number, item.getFormatTime());
        holder.setText(R.id.tv_special_flight_name, item.getFlightInfo());
        holder.setText(R.id.tv_plane_plan_price, FlightTextUtils.getDayOffsetText(holder.getContext(), item.getDeparturedate(), item.getArrivaldate()));
        // One visibility value is applied to all three views, so they always agree. The tip text
        // below is set even when they are hidden.
        ViewUtils3.setViewsVisibility(StringUtils.equalsAny(item.getFiter_flag(), "1", "2") ? View.GONE : View.VISIBLE,
                holder.getView(R.id.ll_info_continue), holder.getView(R.id.warning_holder), holder.getView(R.id.tv_special_pre_tip));
        holder.setText(R.id.tv_special_pre_tip, item.getNotSupportmsg());
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_travel_service_select_special;
    }
}
