/*
 * Fills each order-list row from a WowoyouOrderListModel: register number, status name, hotel,
 * stay dates, total price and room name. It does this on a parking-service row layout it reuses.
 */
package com.neu.airchina.serviceorder.wowoyou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.serviceorder.wowoyou.WowoyouPage;
import com.neu.talrarix.model.WowoyouOrderListModel;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 窝窝游订单列表：订单号、订单状态、酒店、入住离店日期、金额、房型
 */
public class OrderListAdapter extends BaseListAdapter<WowoyouOrderListModel> {

    public OrderListAdapter(Activity activity, List<WowoyouOrderListModel> list) {
        super(activity, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parking_service_order;
    }

    @Override
    public void bindView(ViewHolder holder, List<WowoyouOrderListModel> list, int position) {
        // An empty total_money shows as ¥0.
        WowoyouOrderListModel order = list.get(position);
        // orderStatus为WowoyouPage.ORDER_STATUS_NAMES的下标
        int status = StringUtils.toInt(StringUtil.valueOf(order.orderStatus));
        // Indexes outside the names table, negative ones included, show an empty status instead of
        // throwing.
        String statusText = status >= 0 && status < WowoyouPage.ORDER_STATUS_NAMES.length
                ? WowoyouPage.ORDER_STATUS_NAMES[status] : "";
        ((TextView) holder.getView(R.id.tv_item_parking_regist_number)).setText(StringUtil.valueOf(order.registerNumber));
        ((TextView) holder.getView(R.id.tv_item_parking_regist_status)).setText(statusText);
        ((TextView) holder.getView(R.id.tv_item_parking_name)).setText(StringUtil.valueOf(order.hotel_name));
        ((TextView) holder.getView(R.id.tv_item_parking_time)).setText(StringUtil.valueOf(order.check_in)
                + " - " + StringUtil.valueOf(order.check_out));
        ((TextView) holder.getView(R.id.tv_item_parking_price)).setText("¥"
                + (StringUtils.isEmpty(order.total_money) ? "0" : order.total_money));
        TextView info = holder.getView(R.id.tv_item_parking_service_info);
        info.setText(StringUtil.valueOf(order.room_name));
        // Visibility is set in both cases, so the room line reappears whenever a name is present,
        // whatever state the view had before.
        info.setVisibility(StringUtils.isEmpty(order.room_name) ? View.GONE : View.VISIBLE);
    }
}
