/*
 * Renders a sectioned list of flight filter choices, with a header row per section and a choice
 * row that shows a selected mark. A click changes the isSelected flags of the shared data list in
 * place, grouped by filterType, and then refreshes every row so that each bound row reads its flag
 * again. Plane choices act as single select. Time choices have an "all" choice that excludes the
 * others. Every other type toggles freely, but the last selected choice of a type stays on.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;

import java.util.List;

public class FlightFilterAdapter extends BaseSectionQuickAdapter<TicketFilterModel, BaseViewHolder> {
    /**
     * Starts at -1 and is overwritten each time a selected plane row is bound.
     */
    private int selectedPlanePosition = -1;

    public FlightFilterAdapter(List<TicketFilterModel> data) {
        super(R.layout.item_flight_filter, R.layout.item_flight_filter_section, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TicketFilterModel item) {
        helper.setText(R.id.tv_filter_section, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketFilterModel item) {
        TextView textView = helper.getView(R.id.tv_filter);
        ImageView img = helper.getView(R.id.iv_selected);
        if (item.isSelected) {
            if (TextHelper.contentEquals3(item.filterType, "plane")) {
                // Recorded here as the adapter position of the bound plane choice.
                selectedPlanePosition = helper.getAdapterPosition();
            }
            textView.setSelected(true);
            img.setVisibility(View.VISIBLE);
        } else {
            textView.setSelected(false);
            img.setVisibility(View.GONE);
        }

        textView.setText(item.t);
        // The listener captures this row's model, so a click changes that object directly rather
        // than looking it up by position.
        helper.itemView.setOnClickListener(v -> onFilterClick(item, v));
    }

    private void onFilterClick(TicketFilterModel item, View v) {
        // Clicking the plane choice that is already selected does nothing. Clicking another plane
        // choice selects it and clears every other plane choice, which leaves exactly one plane
        // choice selected.
        if (TextHelper.contentEquals3(item.filterType, "plane")) {
            if (item.isSelected) {
                // 飞机重复选择不能取消
                return;
            }
            item.isSelected = true;
            for (TicketFilterModel planeModel : getData()) {
                if (planeModel != item && TextHelper.contentEquals3(planeModel.filterType, "plane")) {
                    planeModel.isSelected = false;
                }
            }
        }
        // 有"不限"的选项
        else if (TextHelper.contentEquals3(item.filterType, "time")) {
            String unlimited = mContext.getString(R.string.talrarix_flightfiltermodel_time_all);
            if (unlimited.equals(item.t)) {
                // 如果当前选中了"不限"，则取消所有条件，并选中"不限"
                List<TicketFilterModel> dataList = getData();
                for (TicketFilterModel filter : dataList) {
                    if (TextHelper.contentEquals3(filter.filterType, "time")) {
                        filter.isSelected = false;
                    }
                }
                item.isSelected = true;
            } else {
                // 取消"不限"；唯一选中的条件不能被取消
                int selectedCount = 0;
                List<TicketFilterModel> dataList = getData();
                // This loop both clears the "all" choice and counts the other selected time
                // choices. For example, if only A is selected, clicking A sees a count of 1 and
                // keeps A on, while clicking B flips B on.
                for (TicketFilterModel filter : dataList) {
                    if (TextHelper.contentEquals3(filter.filterType, "time") && filter.isSelected) {
                        if (unlimited.equals(filter.t)) {
                            filter.isSelected = false;
                        } else {
                            selectedCount += 1;
                        }
                    }
                }
                if (selectedCount == 1 && item.isSelected) {
                    item.isSelected = true;
                } else {
                    item.isSelected = !item.isSelected;
                }
            }
        } else {
            toggleSameTypeFilter(item);
        }
        // Refreshes all rows because a single click can change flags on several rows of the same
        // type.
        notifyDataSetChanged();
    }

    /**
     * Counts the selected choices of the clicked type. If the clicked choice is the only one
     * selected, it stays on; otherwise its flag flips. So with two selected, clicking either one
     * turns it off, and with one selected, clicking it keeps it on.
     */
    private void toggleSameTypeFilter(TicketFilterModel clickedItem) {
        String filterType = clickedItem.filterType;
        int selectedCount = 0;

        for (TicketFilterModel filter : getData()) {
            if (TextHelper.contentEquals3(filter.filterType, filterType) && filter.isSelected) {
                selectedCount++;
            }
        }

        if (selectedCount == 1 && clickedItem.isSelected) {
            clickedItem.isSelected = true;
        } else {
            clickedItem.isSelected = !clickedItem.isSelected;
        }
    }
}
