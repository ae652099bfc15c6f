/*
 * List adapter for unbilled transaction rows that renders through MileageAccountAdapter.bindRow,
 * so it shares that method's date and miles fallbacks.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 未出账单：一行一条尚未入账的交易
 */
public class MileageAccountAdapter2 extends BaseListAdapter<Map<String, Object>> {

    public MileageAccountAdapter2(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        MileageAccountAdapter.bindRow(holder, item);
    }
}
