/*
 * Opens the detail page for a tapped row. It passes the current queryType and the record map, so
 * the detail page knows which fields the record carries.
 */
package com.neu.airchina.mileage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 点击一条里程记录：按当前查询方式打开里程详情
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final MileageMessageActivity activity;

    ItemClickListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表头部不是记录
        int index = position - activity.headerViewsCount;
        // For example, with one header, position 0 is the header (index -1) and position 1 opens
        // records[0]. Positions past the end of the list also return.
        if (index < 0 || index >= activity.records.size()) {
            return;
        }
        Intent intent = new Intent(activity, MileageMessageDetailActivity.class);
        intent.putExtra("type", activity.queryType);
        // The listeners build every record as a HashMap of strings, so this cast to Serializable
        // holds for the rows they produce.
        intent.putExtra("data", (Serializable) activity.records.get(index));
        activity.startActivity(intent);
    }
}
