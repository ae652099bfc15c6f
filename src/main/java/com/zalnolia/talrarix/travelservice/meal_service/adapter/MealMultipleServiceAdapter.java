/*
 * Shows one row per MealSelectType with its type name and one of three states: already registered,
 * selected but not registered, or not chosen. Every row registers its transact button as a child
 * click, so the adapter's item-child-click listener decides what a tap does.
 */
package com.zalnolia.talrarix.travelservice.meal_service.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.model.MealSelectType;

import java.util.List;

public class MealMultipleServiceAdapter extends BaseQuickAdapter<MealSelectType, BaseViewHolder> {

    public MealMultipleServiceAdapter(@Nullable List<MealSelectType> data) {
        super(R.layout.item_meal_service_multiple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealSelectType item) {
        helper.setText(R.id.tv_meal_service_title, item.getTypeName());
        TextView order = helper.getView(R.id.tv_order_status);
        // A registered number takes priority over selection: the status text shows the food name
        // with no icon, and the already-ordered label is shown.
        if (item.hasRegisterNumber()) {
            order.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            helper.setText(R.id.tv_order_status, item.getFoodName());
            helper.setVisible(R.id.tv_order_status, true);
            helper.setVisible(R.id.tv_already_order, true);
        } else if (item.isSelected()) {
            order.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_16px_font_success, 0, 0, 0);
            helper.setGone(R.id.btn_transact, false);
            helper.setText(R.id.tv_order_status, item.getFoodName());
            helper.setVisible(R.id.tv_order_status, true);
            helper.setVisible(R.id.tv_already_order, false);
        } else {
            helper.setVisible(R.id.tv_already_order, false);
            helper.setVisible(R.id.tv_order_status, false);
            helper.setGone(R.id.btn_transact, true);
        }
        helper.addOnClickListener(R.id.btn_transact);
    }
}
