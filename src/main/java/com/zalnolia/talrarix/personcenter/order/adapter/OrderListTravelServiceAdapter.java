/*
 * Shows each travel service of an order as a single icon in a row item.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderListTravelServiceModel;

import order.status.OrderStatusHelper;

public class OrderListTravelServiceAdapter extends CommonAdapter<OrderListTravelServiceModel> {


    @Override
    protected int getLayoutId3() {
        return R.layout.item_order_list_travel_service;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, OrderListTravelServiceModel data, int position) {
        // OrderStatusHelper picks the icon resource from the service's REGISTER_TYPE; no other
        // field of the model is displayed.
        holder.setImageResource2(R.id.iv_service_state2, OrderStatusHelper.getServiceIcon(data.getREGISTER_TYPE()));
    }
}
