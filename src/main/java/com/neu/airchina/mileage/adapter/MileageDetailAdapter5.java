/*
 * Shows one row per upgrade segment through the shared row binder, with a minus sign for miles
 * spent.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 奖励升舱：一行一个升舱航段
 */
public class MileageDetailAdapter5 extends BaseListAdapter<Map<String, Object>> {

    public MileageDetailAdapter5(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        // These records use their own keys (flightDate, origination, destination, airlineCode,
        // flightNum) for the same row slots that MileageDetailAdapter2 fills from other keys. Maps
        // from one list therefore cannot be fed to the other adapter.
        MileageDetailAdapter.bindRow(holder, MileageDetailAdapter.showDate(item.get("flightDate")),
                MileageDetailAdapter.cityPath(context, item.get("origination"), item.get("destination")),
                "-", StringUtil.valueOf(item.get("miles")),
                MileageDetailAdapter.flight(item.get("airlineCode"), item.get("flightNum"), item.get("bookingClass")));
    }
}
