/*
 * Single-choice list of date-change segments in the refund segment row layout; the row at
 * selectedPosition draws its top bar, airports and times as selected, and setSelectedPosition
 * redraws all rows.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.List;

/**
 * 改期航段选择，与退票航段选择同一行样式：出发、到达机场和时间，选中的一行高亮
 */
public class ChangeDateSelectSengmentDialogAdapter extends BaseQuickAdapter<TicketCouponListBean, BaseViewHolder> {

    /**
     * -1 means no segment is highlighted.
     */
    private int selectedPosition = -1;

    public ChangeDateSelectSengmentDialogAdapter(@Nullable List<TicketCouponListBean> data) {
        super(R.layout.item_refund_select_segment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TicketCouponListBean item) {
        // Selection is by position, so after the list changes the same index may point at a
        // different segment.
        boolean selected = holder.getAdapterPosition() == selectedPosition;
        holder.getView(R.id.view_top).setSelected(selected);
        holder.getView(R.id.tv_startCity).setSelected(selected);
        holder.getView(R.id.tv_endCity).setSelected(selected);
        holder.getView(R.id.tv_startTime).setSelected(selected);
        holder.getView(R.id.tv_endTime).setSelected(selected);
        // tv_typeSegment shows date and weekday but is never marked selected.
        holder.setText(R.id.tv_startCity, item.getFrom_air_port_desc())
                .setText(R.id.tv_endCity, item.getTo_air_port_desc())
                .setText(R.id.tv_typeSegment, item.getDepartureDate() + " " + item.getWeek_string())
                .setText(R.id.tv_startTime, item.getDepartureTime())
                .setText(R.id.tv_endTime, item.getArrivalTime());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Passing -1, or any index outside the list, highlights nothing.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
