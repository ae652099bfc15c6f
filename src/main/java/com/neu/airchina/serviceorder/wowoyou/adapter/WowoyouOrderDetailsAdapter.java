/*
 * Draws each change record of an order as one step of a vertical timeline, showing status, time
 * and description taken from map keys.
 */
package com.neu.airchina.serviceorder.wowoyou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 窝窝游订单详情中的订单变更记录（changeList）：每条的状态、时间与说明
 */
public class WowoyouOrderDetailsAdapter extends BaseListAdapter<Map<String, Object>> {

    public WowoyouOrderDetailsAdapter(Activity activity, List<Map<String, Object>> list) {
        super(activity, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_airport_parking_details_status;
    }

    @Override
    public void bindView(ViewHolder holder, List<Map<String, Object>> list, int position) {
        Map<String, Object> item = list.get(position);
        ((TextView) holder.getView(R.id.tv_status)).setText(StringUtil.valueOf(item.get("OPERATE_STATUS")));
        ((TextView) holder.getView(R.id.tv_time)).setText(StringUtil.valueOf(item.get("OPERATE_TIME")));
        ((TextView) holder.getView(R.id.tv_trajectory)).setText(StringUtil.valueOf(item.get("operate_desc")));
        // The connectors above the first item and below the last are made invisible, not gone, so
        // the line stops at both ends while spacing stays even. A single item hides both.
        holder.getView(R.id.top_view).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.bottom_view).setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The photo and nested list of the shared layout have no data here, so both are removed.
        holder.getView(R.id.iv_photo).setVisibility(View.GONE);
        holder.getView(R.id.rv_list).setVisibility(View.GONE);
    }
}
