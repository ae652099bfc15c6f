/*
 * Shows a ticket's flight segments for refund selection, one row per segment with airports, times
 * and an ordinal label. A single selected row is tracked by adapter position. convert toggles the
 * selected state of each row's top bar, city and time views against that position, and
 * setSelectedPosition rebinds all rows so the old highlight clears.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.util.List;

public class RefundSelectSengmentAdapter extends BaseQuickAdapter<TicketDetailsModel.TicketModel, BaseViewHolder> {

    /**
     * -1 means no row is selected, because it matches no adapter position.
     */
    private int selectedPosition = -1;

    public RefundSelectSengmentAdapter(@Nullable List<TicketDetailsModel.TicketModel> menuList) {
        super(R.layout.item_refund_select_segment, menuList);
    }

    @Override
    protected void convert(BaseViewHolder holder, TicketDetailsModel.TicketModel item) {
        // Both branches set all five views because recycled rows keep their earlier selected
        // state.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.getView(R.id.view_top).setSelected(true);
            holder.getView(R.id.tv_startCity).setSelected(true);
            holder.getView(R.id.tv_endCity).setSelected(true);
            holder.getView(R.id.tv_startTime).setSelected(true);
            holder.getView(R.id.tv_endTime).setSelected(true);
        } else {
            holder.getView(R.id.view_top).setSelected(false);
            holder.getView(R.id.tv_startCity).setSelected(false);
            holder.getView(R.id.tv_endCity).setSelected(false);
            holder.getView(R.id.tv_startTime).setSelected(false);
            holder.getView(R.id.tv_endTime).setSelected(false);
        }

        ((AirTextView) holder.getView(R.id.tv_startCity)).setText(AppConfigHolder.getAppConfig().getAirportName(item.getDepartureAirport()));
        ((AirTextView) holder.getView(R.id.tv_endCity)).setText(AppConfigHolder.getAppConfig().getAirportName(item.getArrivalAirport()));
        // The label depends on the row's adapter position, not on the segment data.
        holder.setText(R.id.tv_typeSegment, getSegmentName(holder.getAdapterPosition()))
                .setText(R.id.tv_startTime, item.getDepartureTimeFormat())
                .setText(R.id.tv_endTime, item.getArrivalTimeFormat());

    }

    /**
     * Maps positions 0 to 4 to the first through fifth labels; any other position, such as 5 or
     * -1, yields an empty string.
     */
    private String getSegmentName(int position) {
        String buffer = "";
        if (position == 0) {
            buffer = mContext.getString(R.string.txt_refund_one);
        } else if (position == 1) {
            buffer = mContext.getString(R.string.txt_refund_two);
        } else if (position == 2) {
            buffer = mContext.getString(R.string.txt_refund_three);
        } else if (position == 3) {
            buffer = mContext.getString(R.string.txt_refund_four);
        } else if (position == 4) {
            buffer = mContext.getString(R.string.txt_refund_five);
        }
        return buffer;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The caller passes the adapter position to highlight, or -1 to clear it; a full refresh is
     * needed because the previously selected row is not tracked separately.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
