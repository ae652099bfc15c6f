/*
 * Binds each car service order, a map with camel-case keys, into one list row: plate number with
 * service type, status text, route, date with a day label, and price. The service button is
 * registered for child clicks and shown only for orders marked for service. A static helper turns
 * order status codes into display labels.
 */
package com.neu.airchina.serviceorder.elvonix.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

public class ElvoNixOderAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public ElvoNixOderAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, Object> item) {
        bindOrderData(holder, item);
    }

    protected void bindOrderData(BaseViewHolder holder, Map<String, Object> map) {
        // Only serviceType "3" gives the pickup label; any other value, including a missing one,
        // gives the drop-off label.
        String serviceType = "3".equals(StringUtil.asString(map.get("serviceType"))) ? "接机" : "送机";
        holder.setText(R.id.tv_car_register_num, StringUtil.asString(map.get("registerNumber")) + " | " + serviceType)
                .setText(R.id.tv_order_status, StringUtil.asString(map.get("descrip")))
                .setText(R.id.tv_from_name, StringUtil.asString(map.get("startAddr")))
                .setText(R.id.tv_to_name, StringUtil.asString(map.get("endAddr")))
                .setText(R.id.tv_date, StringUtil.asString(map.get("accept_time")) + "   " + DateUtils.getDayLabel(StringUtil.asString(map.get("accept_time")), mContext.getResources()))
                .setText(R.id.tv_card_amount, "¥" + StringUtil.asString(map.get("real_price")));
        // The child click is registered on every row, so the adapter's child click listener
        // receives taps on the button whenever it is visible.
        holder.addOnClickListener(R.id.service_order_elvonix);
        // Only ifService "Y" shows the button. Other values, null included, use GONE so the button
        // takes no space.
        if ("Y".equals(StringUtil.asString(map.get("ifService"))))
            holder.getView(R.id.service_order_elvonix).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.service_order_elvonix).setVisibility(View.GONE);
    }

    //订单状态码转换为显示文字，未知状态返回空串
    public static String getStatusText(String status) {
        String text = "";
        // Switching on a String requires status to be non-null. Several codes share a label: "2"
        // and "3" both mean awaiting service, and "12" through "15" all mean cancelled.
        switch (status) {
            case "0":
                text = "待支付";
                break;
            case "1":
                text = "预定中";
                break;
            case "2":
                text = "待服务";
                break;
            case "3":
                text = "待服务";
                break;
            case "4":
                text = "已出发";
                break;
            case "5":
                text = "已到达";
                break;
            case "6":
                text = "服务中";
                break;
            case "10":
                text = "已完成";
                break;
            case "12":
                text = "已取消";
                break;
            case "13":
                text = "已取消";
                break;
            case "14":
                text = "已取消";
                break;
            case "15":
                text = "已取消";
                break;
        }
        return text;
    }

}
