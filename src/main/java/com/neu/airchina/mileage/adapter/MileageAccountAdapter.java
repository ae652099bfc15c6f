/*
 * List adapter that shows one date and one miles value per row. Its static bindRow is shared by
 * the other account adapters, so rows with different key names from different replies fill the
 * same layout. Dates are formatted through MileageDetailAdapter.showDate.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 已失效里程：一行一条记录的日期与里程。账户类列表（已出账单、未出账单、即将失效）也用这里的 bindRow。
 */
public class MileageAccountAdapter extends BaseListAdapter<Map<String, Object>> {

    public MileageAccountAdapter(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        bindRow(holder, item);
    }

    /**
     * 日期取 time，没有时取记录的 transactionDate 或 activityDate；里程取 miles，没有时取 accrualedValue
     */
    static void bindRow(ViewHolder holder, Map<String, Object> item) {
        Object date = item.get("time");
        // get returns null both for a missing time key and for one mapped to null, and either case
        // falls back.
        if (date == null) {
            // containsKey picks transactionDate whenever the key exists, even if it maps to null,
            // so activityDate is used only when transactionDate is absent.
            date = item.containsKey("transactionDate") ? item.get("transactionDate") : item.get("activityDate");
        }
        // miles wins whenever the key is present, and accrualedValue is read only when it is
        // absent.
        Object miles = item.containsKey("miles") ? item.get("miles") : item.get("accrualedValue");
        ((TextView) holder.getView(R.id.tv_mileage_date)).setText(MileageDetailAdapter.showDate(date));
        ((TextView) holder.getView(R.id.tv_mileage)).setText(StringUtil.valueOf(miles));
    }
}
