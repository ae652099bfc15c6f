/*
 * Lists meal service categories by their big name and highlights one selected row. The selection
 * is a single index held in the adapter, starting at 0. setSelectedPosition moves it and redraws
 * every row, so the old highlight is cleared.
 */
package com.zalnolia.talrarix.travelservice.meal_service.adapter;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.MealServiceListModel;

public class MealServiceMenuAdapter extends CommonAdapter<MealServiceListModel> {

    @Override
    protected int getLayoutId3() {
        return com.valbedor.mobilepayment.R.layout.item_meal_service_menu;
    }

    /**
     * Holds a data index, not an id, and is never checked against the list size, so an
     * out-of-range value highlights no row.
     */
    private int selectedPosition = 0;

    @Override
    protected void convertItem(RecyclerHolder holder, MealServiceListModel t, int realPos) {
        holder.setText(com.valbedor.mobilepayment.R.id.tv_meal_service, t.getBigName());
        // The selected row gets its own background resource and white text. Every other row is
        // reset to a transparent background and the dark primary color, so a recycled view never
        // keeps a stale highlight.
        if (selectedPosition == realPos) {
            holder.setBackgroundResource(com.valbedor.mobilepayment.R.id.tv_meal_service, 2131099730);
            holder.setTextColor(com.valbedor.mobilepayment.R.id.tv_meal_service, ColorResolver.getColor2(com.valbedor.mobilepayment.R.color.white));
        } else {
            holder.setBackgroundResource(com.valbedor.mobilepayment.R.id.tv_meal_service, R.color.transparent);
            holder.setTextColor(com.valbedor.mobilepayment.R.id.tv_meal_service, ColorResolver.getColor2(com.valbedor.mobilepayment.R.color.colorPrimaryDark));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every row, because both the old and the new selected row change
        // appearance.
        notifyDataSetChanged();
    }
}
