/*
 * Shows one row per partner accrual record through the shared row binder, with the partner name as
 * the description and a plus sign.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 非航空累积里程：一行一条合作伙伴处累积的里程
 */
public class MileageDetailAdapter4 extends BaseListAdapter<Map<String, Object>> {

    public MileageDetailAdapter4(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        // The amount is the raw accrualedValue text, not parsed, and the flight slot stays empty.
        MileageDetailAdapter.bindRow(holder, MileageDetailAdapter.showDate(item.get("activityDate")),
                StringUtil.valueOf(item.get("partnerName")), "+", StringUtil.valueOf(item.get("accrualedValue")), "");
    }
}
