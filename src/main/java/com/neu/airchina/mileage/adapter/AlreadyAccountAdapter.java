/*
 * List adapter for statement rows that renders each row through MileageAccountAdapter.bindRow, so
 * it shows the same date and miles with the same key fallbacks.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 已出账单：一行一期账单，点开后按 statementId 查看明细
 */
public class AlreadyAccountAdapter extends BaseListAdapter<Map<String, Object>> {

    public AlreadyAccountAdapter(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        MileageAccountAdapter.bindRow(holder, item);
    }
}
