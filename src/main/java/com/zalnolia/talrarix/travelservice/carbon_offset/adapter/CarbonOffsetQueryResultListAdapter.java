/*
 * Single-choice list of query-result trips. selectedModel holds the chosen item, and convertItem
 * compares each row's model with it by reference to pick the checked or unchecked icon. A click
 * moves the selection, redraws the old and new rows, and then tells the optional listener. The
 * flightInfo text fixed by the constructor is shown on every row, and the date field is always
 * cleared.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.adapter;

import android.view.View;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CarbonOffsetQueryResultModel;


/**
 * 碳抵消 - 查询结果页 - 行程列表 Adapter
 */
public class CarbonOffsetQueryResultListAdapter extends CommonAdapter<CarbonOffsetQueryResultModel> {

    /**
     * Compared with ==, so a row shows as checked only while this exact instance is still in the
     * data. If the list is replaced with new objects, no row shows as checked, but this field
     * still returns the old model.
     */
    private CarbonOffsetQueryResultModel selectedModel = null;

    private listener.ItemClickListener<CarbonOffsetQueryResultModel> listener;

    /**
     * The same text is shown on every row, because the model has no flight field of its own.
     */
    private final String flightInfo;

    public CarbonOffsetQueryResultListAdapter(String flightInfo) {
        this.flightInfo = flightInfo;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_carbon_offset_query_result_list;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CarbonOffsetQueryResultModel model, int position) {
        // The click listener is set again on each bind, so it always captures the model now shown
        // by this recycled holder.
        holder.setItemOnClickListener(v -> onItemClick(model, holder, v));

        if (selectedModel == model) {
            holder.setImageResource(R.id.iv_checkbox, R.mipmap.ic_check_box_14a2de);
        } else {
            holder.setImageResource(R.id.iv_checkbox, R.mipmap.ic_check_box_eaeaea);
        }

        holder.setText(R.id.tv_item_carbon_offset_home_recommend_departure_airport, AppConfigHolder.getAppConfig().getAirportName(model.getOrg()));
        holder.setText(R.id.tv_item_carbon_offset_home_recommend_arrival_airport, AppConfigHolder.getAppConfig().getAirportName(model.getDst()));
        holder.setText(R.id.tv_item_carbon_offset_home_recommend_flight_code, flightInfo);
        // Cleared so that a recycled row never shows an earlier date.
        holder.setText(R.id.tv_item_carbon_offset_home_recommend_departure_date, "");

        // The emissions value gets "kg" appended, so 120 becomes "120kg". Fee and mileage go
        // through the shared price formatters with an empty prefix and a factor of 1.0.
        holder.setLayoutText(R.id.tv_carbon_offset_emissions, model.getEmissions() + "kg");
        holder.setLayoutText(R.id.common_cabin_class_list_cell_seat_checkin, PriceFormatter.formatRmbFromIntGlobal(model.getEmdFee(), "", 1.0F));
        holder.setLayoutText(R.id.common_cabin_class_list_cell_memo, PriceFormatter.formatMileageGlobal(model.getMileage(), "", 1.0F));
    }

    private void onItemClick(CarbonOffsetQueryResultModel model, RecyclerHolder holder, View v) {
        // The old position is found before selectedModel is overwritten. indexOf uses equals, so
        // it gives -1 when the old model is no longer in the data. Clicking the row that is
        // already selected redraws that same row twice and keeps it selected; there is no way to
        // deselect.
        int oldPosition = -1;
        if (selectedModel != null) {
            oldPosition = getData().indexOf(selectedModel);
        }
        selectedModel = model;
        // The holder's current adapter position is used, so the right row is redrawn even after
        // the list has shifted since binding.
        notifyItemChanged(holder.getAdapterPosition());
        notifyItemChanged(oldPosition);
        if (listener != null) listener.onItemClick(selectedModel);
    }

    /**
     * Returns null until the first click.
     */
    public CarbonOffsetQueryResultModel getSelectedModel() {
        return selectedModel;
    }

    public void setListener(listener.ItemClickListener<CarbonOffsetQueryResultModel> listener) {
        this.listener = listener;
    }
}
