/*
 * Shows a list of refund reason strings with single selection by row position.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no reason is chosen; any value that is not a row position leaves every row
     * unselected.
     */
    private int selectedPosition = -1;

    public RefundReasonAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_refund_reason, item);
        helper.getView(R.id.tv_refund_reason).setSelected(selectedPosition == helper.getAdapterPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so that both the old and the new choice are redrawn.
        notifyDataSetChanged();
    }
}
