/*
 * Multi-select list on the carbon offset home screen. selectedList keeps the toggled TravelModels,
 * and convertItem checks membership to draw each checkbox. A row click toggles membership, redraws
 * that row, runs the Action and logs an analytics event. selectAll and clearSelection replace the
 * whole selection, redraw every row and then run the Action.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import app.service.Action;
import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 碳抵消 - 主页 - 行程列表 Adapter
 */
public class CarbonOffsetTravelListAdapter extends CommonAdapter<TravelModel> {

    /**
     * contains and remove use TravelModel equality, so two equal models count as one selection.
     */
    private final List<TravelModel> selectedList;

    /**
     * Run after each selection change so the owner can read getSelectedList again.
     */
    private final Action listener;

    public CarbonOffsetTravelListAdapter(Action listener) {
        this.listener = listener;
        this.selectedList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_carbon_offset_home_recommend;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TravelModel model, int position) {
        holder.setItemOnClickListener(v -> onItemClick(model, holder, v));

        if (selectedList.contains(model)) {
            holder.setImageResource(R.id.iv_checkbox, R.mipmap.ic_check_box_14a2de);
        } else {
            holder.setImageResource(R.id.iv_checkbox, R.mipmap.ic_check_box_eaeaea);
        }

        // The airport and terminal are joined with no separator, e.g. airport "X" and terminal
        // "T2" give "XT2".
        holder.setText(R.id.tv_item_carbon_offset_home_recommend_departure_airport, model.getDepartureAirPort() + model.getDepartureterminal());
        holder.setText(R.id.tv_item_carbon_offset_home_recommend_arrival_airport, model.getArrivalAirPort() + model.getArrivalterminal());
        holder.setText(R.id.tv_item_carbon_offset_home_recommend_flight_code, model.getFlightInfo());
        holder.setText(R.id.tv_item_carbon_offset_home_recommend_departure_date, model.getDepartureDateFormat(holder.getContext()));

        holder.setLayoutText(R.id.tv_carbon_offset_emissions, model.getEmissions() + "kg");
        holder.setLayoutText(R.id.common_cabin_class_list_cell_seat_checkin, PriceFormatter.formatRmbFromIntGlobal(model.getEmdFee(), "", 1.0F));
        holder.setLayoutText(R.id.common_cabin_class_list_cell_memo, PriceFormatter.formatMileageGlobal(model.getMileage(), "", 1.0F));
    }

    private void onItemClick(TravelModel model, RecyclerHolder holder, View v) {
        // 切换选中状态
        if (selectedList.contains(model)) {
            selectedList.remove(model);
        } else {
            selectedList.add(model);
        }
        notifyItemChanged(holder.getAdapterPosition());
        // The Action runs after the row redraw and before the analytics call.
        if (listener != null) listener.run();

        // The event carries the flight code (airline code + flight number) and the terminal pair
        // written as "departure-arrival".
        AnalyticsTracker.trackEventWithPartsSimple("CarbonOffsetList_Click",
                "碳抵消列表",
                "CarbonOffsetList_Click1",
                model.getAirlinecode() + model.getFlightnumber(),
                model.getDepartureterminal() + "-" + model.getArrivalterminal());
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter the selection without
     * any redraw.
     */
    public List<TravelModel> getSelectedList() {
        return selectedList;
    }

    /**
     * 全选
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectAll() {
        // The list is cleared before addAll so that models already selected are not added twice.
        // Every row may change, hence the full data-set refresh.
        selectedList.clear();
        selectedList.addAll(getData());
        notifyDataSetChanged();
        listener.run();
    }

    /**
     * 清空
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        // Empties the selection, then redraws every row so that all checkboxes clear.
        selectedList.clear();
        notifyDataSetChanged();
        listener.run();
    }

}
