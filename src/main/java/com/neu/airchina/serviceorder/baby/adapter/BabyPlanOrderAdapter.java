/*
 * Binds order maps into the shared parking order row and hides its status and price fields.
 */
package com.neu.airchina.serviceorder.baby.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 无人陪伴儿童订单列表：订单号、乘机人、航班日期与航班号、出发到达城市
 */
public class BabyPlanOrderAdapter extends BaseListAdapter<Map<String, Object>> {

    public BabyPlanOrderAdapter(Activity activity, List<Map<String, Object>> list) {
        super(activity, list);
    }

    @Override
    public int getLayoutId() {
        // This row layout is shared with other order lists, so bindView hides the fields this list
        // does not use.
        return R.layout.item_parking_service_order;
    }

    /** 追加下一页 */
    public void appendData(List<Map<String, Object>> moreData) {
        // Rows are added after the current ones through the base addData.
        addData(moreData);
    }

    @Override
    public void bindView(ViewHolder holder, List<Map<String, Object>> list, int position) {
        // Example: FLIGHTDATE and FLIGHTNO are joined with one space, and ORGCITY and DSTCITY are
        // joined with " - ", so the two cities show with a dash between them.
        Map<String, Object> order = list.get(position);
        ((TextView) holder.getView(R.id.tv_item_parking_regist_number)).setText(StringUtil.valueOf(order.get("REGISTERNUMBER")));
        // The shared row's status and price views are hidden, not cleared.
        holder.getView(R.id.tv_item_parking_regist_status).setVisibility(View.GONE);
        holder.getView(R.id.tv_item_parking_price).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.tv_item_parking_name)).setText(StringUtil.valueOf(order.get("passengerName")));
        ((TextView) holder.getView(R.id.tv_item_parking_time)).setText(StringUtil.valueOf(order.get("FLIGHTDATE"))
                + " " + StringUtil.valueOf(order.get("FLIGHTNO")));
        ((TextView) holder.getView(R.id.tv_item_parking_service_info)).setText(StringUtil.valueOf(order.get("ORGCITY"))
                + " - " + StringUtil.valueOf(order.get("DSTCITY")));
    }
}
