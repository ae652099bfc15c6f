/*
 * Shows an order's travel services as top rows, with plain strings as bottom rows, picking the
 * layout from each element's class. Service rows also depend on the order status given through
 * setOrderStatus, which switches them between a confirmed look, with status icon, arrow and
 * start-aligned text, and a plain look with end-aligned text. Clicks on a row's arrow go to
 * bindChildClick with the service and its position.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.view.Gravity;
import android.view.View;

import com.talrarix.base.model.order.OrderListTravelServiceModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderStatusModel;

import order.status.OrderStatusHelper;
import app.text.OrderHelper;

public class TODTravelServiceAdapter extends MultiAdapter<Object> {
    private OrderStatusModel orderStatus;

    @Override
    protected int getItemType(Object o) {
        // Any element that is not an OrderListTravelServiceModel becomes type 1, and convertItem
        // casts it to String, so only strings may be mixed in.
        return o instanceof OrderListTravelServiceModel ? 0 : 1;
    }

    @Override
    protected int getLayoutId(int type) {
        return type == 1 ? R.layout.item_tod_travel_service_bottom : R.layout.item_tod_travel_service_top;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, Object item, int position, int viewType) {
        if (viewType == 1) {
            final String cFlightNoType = (String) item;
            holder.setText3(R.id.tv_status, cFlightNoType);
            return;
        }
        final OrderListTravelServiceModel service = (OrderListTravelServiceModel) item;
        // Copied to a local before the null check, so the check and the isSuccess call see the
        // same object.
        final OrderStatusModel orderStatus = this.orderStatus;
        if (orderStatus != null && orderStatus.isSuccess()) {
            holder.setVisibility3(R.id.iv_confirm, View.VISIBLE);
            holder.setVisibility3(R.id.iv_arrow, View.VISIBLE);
            // The icon follows the service's own registration result: a success status built by
            // OrderHelper picks one drawable, any other result the other.
            if (OrderHelper.buildOrderStatus(service.getREGISTER_TYPE(), holder.getContext(),
                    String.valueOf(service.getREGISTER_STATUS()), "", "").isSuccess()) {
                holder.setImageResource2(R.id.iv_confirm, R.drawable.ic_item_travel_success_green);
            } else {
                holder.setImageResource2(R.id.iv_confirm, R.drawable.ic_item_travel_success_blue);
            }
            holder.getTextView(R.id.tv_content).setGravity(Gravity.START);
        } else {
            holder.setVisibility3(R.id.iv_confirm, View.GONE);
            holder.setVisibility3(R.id.iv_arrow, View.GONE);
            holder.getTextView(R.id.tv_content).setGravity(Gravity.END);
        }

        // Register type is a nullable Integer, so it is null-checked before each numeric
        // comparison; 54 uses a fixed string, 61 shows the service's own item text, and anything
        // else goes through OrderStatusHelper.
        if (service.getREGISTER_TYPE() != null && service.getREGISTER_TYPE() == 54) {
            holder.setTextRes(R.id.tv_type, R.string.text_seat_locked);
        } else if (service.getREGISTER_TYPE() != null && service.getREGISTER_TYPE() == 61) {
            holder.setText3(R.id.tv_type, service.getSERVICE_ITEM());
        } else {
            holder.setText3(R.id.tv_type, OrderStatusHelper.getServiceText(holder.getContext(), service.getREGISTER_TYPE()));
        }
        holder.setText3(R.id.tv_content, service.getNEW_SEAT());
        bindChildClick(holder, R.id.iv_arrow, service, position);
    }

    public void setOrderStatus(OrderStatusModel orderStatus) {
        this.orderStatus = orderStatus;
    }
}
