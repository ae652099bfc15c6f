/*
 * Binds order maps into the shared parking order row and fills only the order number and a status
 * label. getStatusText turns each status code into a localized string.
 */
package com.neu.airchina.serviceorder.jalnerex;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 升舱订单列表：订单号与订单状态（register_status，与详情页相同：1待支付，2已支付，3已完成，4退款，5已取消）
 */
public class JalneRexListAdapter extends BaseListAdapter<Map<String, Object>> {

    public JalneRexListAdapter(Activity activity, List<Map<String, Object>> list) {
        super(activity, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parking_service_order;
    }

    /** 删除订单后移除这一行 */
    public void removeItem(int position) {
        // Out-of-range positions are ignored, so a stale index after a refresh changes nothing.
        if (position >= 0 && position < dataList.size()) {
            // The base class's list is changed in place, and the redraw follows at once.
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void bindView(ViewHolder holder, List<Map<String, Object>> list, int position) {
        Map<String, Object> order = list.get(position);
        ((TextView) holder.getView(R.id.tv_item_parking_regist_number)).setText(StringUtil.valueOf(order.get("register_number")));
        ((TextView) holder.getView(R.id.tv_item_parking_regist_status)).setText(getStatusText(StringUtil.valueOf(order.get("register_status"))));
        // The name, time, price and service info views of the shared row are hidden.
        holder.getView(R.id.tv_item_parking_name).setVisibility(View.GONE);
        holder.getView(R.id.tv_item_parking_time).setVisibility(View.GONE);
        holder.getView(R.id.tv_item_parking_price).setVisibility(View.GONE);
        holder.getView(R.id.tv_item_parking_service_info).setVisibility(View.GONE);
    }

    private String getStatusText(String registerStatus) {
        // An empty or missing status shows as blank.
        if (StringUtils.isEmpty(registerStatus)) {
            return "";
        }
        // Example: "3" maps to the have_completed string. Any code other than 1 to 5 falls through
        // to a blank label.
        switch (StringUtils.toInt(registerStatus)) {
            case 1:
                return context.getString(R.string.to_be_paid);
            case 2:
                return context.getString(R.string.have_to_pay);
            case 3:
                return context.getString(R.string.have_completed);
            case 4:
                return context.getString(R.string.refund);
            case 5:
                return context.getString(R.string.canceled);
            default:
                return "";
        }
    }
}
