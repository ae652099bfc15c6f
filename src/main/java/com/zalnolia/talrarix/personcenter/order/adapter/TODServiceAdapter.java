/*
 * Shows a list of service status codes held as strings, each row with an icon and a label.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import order.status.OrderStatusHelper;

/**
 * @className TODServiceAdapter
 * @description - 订单详情-全程-全程服务列表
 */
public class TODServiceAdapter extends CommonAdapter<String> {
    /**
     * 返回id
     */
    @Override
    protected int getLayoutId3() {
        return R.layout.item_tod_service;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String item, int position) {
        // The string item is parsed once, and that same int drives both the icon lookup and the
        // text lookup, so both describe the same status.
        int status = StringUtils2.parseIntOrZero(item);
        holder.setImageResource2(R.id.iv_icon, OrderStatusHelper.getServiceIcon(status));
        holder.setText3(R.id.tv_status, OrderStatusHelper.getServiceText(holder.getContext(), status));
    }
}
