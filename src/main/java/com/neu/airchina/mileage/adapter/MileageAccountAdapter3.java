/*
 * List adapter for expiring-miles rows that renders through MileageAccountAdapter.bindRow, so it
 * shares that method's date and miles fallbacks.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 即将失效里程：所选月份到期的里程
 */
public class MileageAccountAdapter3 extends BaseListAdapter<Map<String, Object>> {

    public MileageAccountAdapter3(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        MileageAccountAdapter.bindRow(holder, item);
    }
}
