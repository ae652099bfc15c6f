/*
 * Shows a list of status strings as a single-choice filter, where only the row whose adapter
 * position equals selectedPosition shows the check icon. Callers change the choice with
 * setSelectedPosition, which rebinds every row.
 */
package com.zalnolia.talrarix.personcenter.task.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class TaskStatusAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first row shows as selected before any call.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be Strings; any other type throws ClassCastException here.
        bindFilterType(baseViewHolder, (String) o);
    }

    public TaskStatusAdapter(List data) {
        super(R.layout.item_flight_filter_type, data);
    }

    protected void bindFilterType(BaseViewHolder holder, String status) {
        holder.setText(R.id.tv_filter_type, status);
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected row must be rebound
        // to move the icon.
        notifyDataSetChanged();
    }
}
