/*
 * Shows award-mileage records, one row each, through the shared MileageDetailAdapter.bindRow.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 奖励里程：一行一条航空兑换免票的奖励
 */
public class MileageDetailAdapter3 extends BaseListAdapter<Map<String, Object>> {

    public MileageDetailAdapter3(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    /** 换成新的数据并刷新 */
    public void refreshData(List<Map<String, Object>> dataList) {
        // Delegates to BaseListAdapter.setData with the list as passed in.
        setData(dataList);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        // Every row uses the same fixed redemption label in place of a route, with empty flight
        // text. The amount is the record's accrualedValue shown as sent, with a plus sign.
        MileageDetailAdapter.bindRow(holder, MileageDetailAdapter.showDate(item.get("activityDate")),
                context.getString(R.string.activity_mileage_message_Air_Redemption_Free),
                "+", StringUtil.valueOf(item.get("accrualedValue")), "");
    }
}
