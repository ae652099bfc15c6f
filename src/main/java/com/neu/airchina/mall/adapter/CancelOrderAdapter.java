/*
 * Binds a list of cancel-reason strings into rows and highlights one of them. convert delegates to
 * bindCancelOrder, which sets the row text and marks the row's TextView selected when its layout
 * position equals selectedPosition.
 */
package com.neu.airchina.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 取消订单选项列表，高亮当前选中的一项
 */
public class CancelOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row starts out selected.
     */
    private int selectedPosition = -1;

    public CancelOrderAdapter(@Nullable List<String> data) {
        super(R.layout.item_mall_cancel_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindCancelOrder(helper, item);
    }

    protected void bindCancelOrder(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_mall_cancel_order, s);
        TextView view = helper.getView(R.id.tv_mall_cancel_order);
        view.setSelected(helper.getLayoutPosition() == selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the previously selected row is cleared as well.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
