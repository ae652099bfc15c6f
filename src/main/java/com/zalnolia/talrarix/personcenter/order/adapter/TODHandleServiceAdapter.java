/*
 * Shows one row per service in an order's ticket details, each labelled with the text
 * OrderStatusHelper derives from the service's order type and the holder's context.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import order.status.OrderStatusHelper;

/**
 * @className TODHandleServiceAdapter
 * @description - 订单详情-全程服务列表
 */
public class TODHandleServiceAdapter extends CommonAdapter<TicketDetailsModel.ServiceModel> {
    /**
     * 返回id
     */
    @Override
    protected int getLayoutId3() {
        return R.layout.item_tod_handle_service;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TicketDetailsModel.ServiceModel item, int position) {
        // The label depends only on getOrderType, so two services of the same type render
        // identical rows.
        holder.setText3(R.id.tv_service, OrderStatusHelper.getServiceText(holder.getContext(), item.getOrderType()));
    }
}
