/*
 * Shows a list of status options with a single check mark on the row at selectedPosition, which
 * starts at the first row.
 */
package com.zalnolia.talrarix.refund.history.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.refund.RefundStatusModel;

import java.util.List;

public class RefundStatusAdapter extends BaseQuickAdapter<RefundStatusModel, BaseViewHolder> {

    /**
     * Index of the checked row; getSelectedStatus reads the item at this index.
     */
    private int selectedPosition = 0;

    public RefundStatusAdapter(@Nullable List<RefundStatusModel> data) {
        super(R.layout.layout_history_refund_status_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundStatusModel item) {
        helper.setText(R.id.tv_title, item.getTitle_string());
        // Rows are recycled, so the mark is explicitly shown on the matching row and hidden on
        // every other row.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.ic_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ic_select).setVisibility(View.GONE);
        }
    }

    public String getSelectedStatus() {
        return getItem(selectedPosition).getStatus();
    }

    /**
     * Stores the new index and rebinds all rows, so the previous row loses its mark and the new
     * one gains it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
