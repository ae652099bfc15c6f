/*
 * A single-choice list of weight fee options: the row at selectedIndex shows its check image and a
 * selected label, and every other row hides them. Selection starts at row 0. Each change goes
 * through selectPosition, which redraws the new row and reports the chosen fee to selectListener.
 */
package com.zalnolia.talrarix.travelservice.extra_package.adapter;

import android.view.View;

import app.net.ResponseCallback;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

public class ExtraPackageConfirmFeeAdapter extends CommonAdapter<GarreTraPriceModel.WeightFeeModel> {
    private int selectedIndex = 0;
    private ResponseCallback<GarreTraPriceModel.WeightFeeModel> selectListener;

    private void onItemClick(int position, View v) {
        // The old index is saved first because selectPosition overwrites it; notifying it
        // afterwards clears the previous row's check. Tapping the row that is already selected
        // notifies it twice and still reports the fee.
        int lastSelectIndex = selectedIndex;
        selectPosition(position);
        notifyItemChanged(lastSelectIndex);
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.recycler_item_extra_pack_confirm_fee;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GarreTraPriceModel.WeightFeeModel item, int position) {
        holder.setText(R.id.tv_extra_pack_fee_item, item.getDescription());
        if (selectedIndex == position) {
            holder.setVisibility(R.id.iv_extra_pack_fee_item, View.VISIBLE);
            holder.getView(R.id.tv_extra_pack_fee_item).setSelected(true);
        } else {
            holder.setVisibility(R.id.iv_extra_pack_fee_item, View.GONE);
            holder.getView(R.id.tv_extra_pack_fee_item).setSelected(false);
        }
        holder.setItemOnClickListener(v -> onItemClick(position, v));
    }

    public GarreTraPriceModel.WeightFeeModel getSelectedFee() {
        return getItem(selectedIndex);
    }

    /**
     * Must be set before any click or selectPosition call, because selectPosition calls the
     * listener without checking for null.
     */
    public void setSelectListener(ResponseCallback<GarreTraPriceModel.WeightFeeModel> selectListener) {
        this.selectListener = selectListener;
    }

    public void selectPosition(int index){
        selectedIndex = index;
        notifyItemChanged(selectedIndex);
        selectListener.onResult(getSelectedFee());
    }

}
