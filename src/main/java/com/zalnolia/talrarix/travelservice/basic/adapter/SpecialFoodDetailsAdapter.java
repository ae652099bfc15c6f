/*
 * Lists special meal details per flight. Each row shows the flight in a flight widget and a nested
 * list of passengers with their meal and travel status. The outer adapter passes each row's order
 * list to a nested SpecialFoodPersonAdapter. That adapter converts the numeric travel status into
 * a display name and color through OrderHelper, always with 21 as the first argument.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.graphics.Typeface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.model.order.OrderStatusModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;

import app.text.OrderHelper;

public class SpecialFoodDetailsAdapter extends CommonAdapter<SpecialFoodDetailsModel> {

    @Override
    protected void convertItem(RecyclerHolder holder, SpecialFoodDetailsModel item, int position) {
        RecyclerView rvList = holder.getRecyclerView(R.id.rvList);
        // A new layout manager is set on every bind, but the nested adapter is reused when the
        // recycled row already has one.
        rvList.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        SpecialFoodPersonAdapter mAdapter = rvList.getAdapter() == null ? new SpecialFoodPersonAdapter() : (SpecialFoodPersonAdapter) rvList.getAdapter();
        if (rvList.getAdapter() == null) {
            rvList.setAdapter(mAdapter);
        }
        // The passenger rows are replaced on each bind so a recycled row shows only this flight's
        // orders.
        mAdapter.setData2(item.getOrderList());

        TravelServiceFlightLayout layout = (TravelServiceFlightLayout) holder.getView(R.id.flightLayout);
        layout.setTravelModel(item.getFltInfo());
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_special_food_details_layout;
    }

    public static class SpecialFoodPersonAdapter extends CommonAdapter<SpecialFoodDetailsModel.OrderListBean> {

        @Override
        protected void convertItem(RecyclerHolder holder, SpecialFoodDetailsModel.OrderListBean item, int position) {
            // The row's root view is itself the TitleContentLayout, so the item layout must use it
            // as its root or this cast fails.
            TitleContentLayout layout = (TitleContentLayout) holder.itemView;
            layout.setTitleAndContent(item.getPASSENGER_NAME(), item.getMEAL_NAME());
            layout.getContentView().setTypeface(Typeface.DEFAULT_BOLD);
            // The travel status is turned into a string before the lookup, and the two trailing
            // arguments are passed as empty strings.
            OrderStatusModel statusModel = OrderHelper.buildOrderStatus(21, holder.getContext(), String.valueOf(item.getTRAVEL_STATUS()), "", "");
            holder.setText3(R.id.tvStatus, statusModel.getStatusName());
            holder.setTextColor3(R.id.tvStatus, statusModel.getStatusColor());
            // Hides the divider under the last passenger by setting its height to 0; the other
            // rows get 1dp.
            if (position == getDataCount() - 1) {
                layout.setBottomLineHeight(0);
            } else {
                layout.setBottomLineHeight(DensityUtils.dpToPx(1));
            }
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_special_food_person_layout;
        }
    }
}
