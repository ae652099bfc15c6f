/*
 * Lists cancel reasons and sets the selected state on the text of the row at selectedPosition
 * only.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 取消原因列表，选中的一项高亮
 */
public class MallCancelOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no reason is chosen yet.
     */
    private int selectedPosition = -1;

    public MallCancelOrderAdapter(@Nullable List<String> reasons) {
        super(R.layout.item_mall_cancel_order, reasons);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_mall_cancel_order, item);
        // Set on every bind, so a recycled row drops a stale highlight.
        helper.getView(R.id.tv_mall_cancel_order).setSelected(helper.getAdapterPosition() == selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws all rows so the previous choice is cleared; -1 clears it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
