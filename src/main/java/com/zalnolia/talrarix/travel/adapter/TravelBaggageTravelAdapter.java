/*
 * Binds one flight leg of a baggage itinerary per row: cabin, flight number, departure date, and
 * the departure and arrival airports with their terminals. Airport codes are turned into names
 * through the shared app config. A connection block with the transfer city and time appears under
 * a leg only if the list has more than one leg, the leg carries a transfer time, and it is not the
 * last leg.
 */
package com.zalnolia.talrarix.travel.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.BaggageStatusModel;

public class TravelBaggageTravelAdapter extends CommonAdapter<BaggageStatusModel.BaggageTravelBean> {


    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convertItem(RecyclerHolder holder, BaggageStatusModel.BaggageTravelBean item, int position) {
        holder.setText(R.id.tv_baggage_hint1, item.cabinname);
        holder.setText(R.id.tv_flight_number, item.flightNo);
        holder.setText(R.id.tv_baggage_hint3, item.depDate);
        // A terminal that is empty or the placeholder "--" is left out, so the label shows only
        // the airport name. Otherwise the terminal follows after a space, and the arrival label
        // below follows the same rule.
        if (StringUtils.isEmptyOrNull(item.depTerminal) || StringUtils.contentEquals2(item.depTerminal, "--")) {
            holder.setText(R.id.tv_baggage_hint4, AppConfigHolder.getAppConfig().getAirportName(item.departureAirportName));
        } else {
            holder.setText(R.id.tv_baggage_hint4, AppConfigHolder.getAppConfig().getAirportName(item.departureAirportName) + " " + item.depTerminal);
        }
        if (StringUtils.isEmptyOrNull(item.arrTerminal) || StringUtils.contentEquals2(item.arrTerminal, "--")) {
            holder.setText(R.id.tv_baggage_hint5, AppConfigHolder.getAppConfig().getAirportName(item.arrivalAirportName));
        } else {
            holder.setText(R.id.tv_baggage_hint5, AppConfigHolder.getAppConfig().getAirportName(item.arrivalAirportName) + " " + item.arrTerminal);
        }
        if (getData().size() > 1 && !TextHelper.isBlankOrNull(item.Direct_time) && position + 1 != getData().size()) {//显示转接时间
            holder.setVisibility(R.id.connect_layout, View.VISIBLE);
            // The transfer time is shortened by turning "dd" into "d" and "hh" into "h", then
            // dropping "0d". For example, "0dd 2hh" becomes "0d 2h" and then " 2h".
            holder.setText(R.id.tv_connection_time, holder.getString(R.string.mcc_controller_u_connecting_airport_dl_4) + " | " + item.getDirectCity() + " " + holder.getString(R.string.mcc_flight_update_k_Transit) + " " + item.Direct_time.replace("dd", "d").replace("hh","h").replace("0d", ""));
        } else {
            // The text is cleared as well as hidden, so a recycled row never keeps a previous
            // leg's connection time.
            holder.setVisibility(R.id.connect_layout, View.GONE);
            holder.setText(R.id.tv_connection_time, "");
        }
    }


    @Override
    protected int getLayoutId3() {
        return R.layout.item_baggage_travel;
    }
}
