/*
 * Turns each flight-accrual record map into one mileage row. bindView digs the accrual items out
 * of the record and totals the values that qualify. It then hands date, route, a plus sign, the
 * total and the flight text to MileageDetailAdapter.bindRow, in the same argument order the
 * sibling adapters use.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 航空累积里程：一行一个航段，里程为各项非定级积分（飞行里程、奖励里程）之和
 */
public class MileageDetailAdapter2 extends BaseListAdapter<Map<String, Object>> {

    public MileageDetailAdapter2(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        int miles = 0;
        Object accrual = item.get("listOfLoyTransactionAccrualItem");
        // A missing or non-map accrual wrapper leaves items null, so the row shows 0 instead of
        // failing.
        Object items = accrual instanceof Map ? ((Map<?, ?>) accrual).get("loyTransactionAccrualItem") : null;
        if (items instanceof List) {
            for (Object point : (List<?>) items) {
                // Only items whose pointType is exactly "Regular Non Qual Points" count; e.g.
                // "500" and "300" of that type plus "200" of another type give 800.
                if (point instanceof Map && "Regular Non Qual Points".equals(((Map<?, ?>) point).get("pointType"))) {
                    try {
                        // A value that does not parse as an integer is skipped, so one bad item
                        // does not drop the rest of the total.
                        miles += Integer.parseInt(StringUtil.valueOf(((Map<?, ?>) point).get("accrualedValue")));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        MileageDetailAdapter.bindRow(holder, MileageDetailAdapter.showDate(item.get("transactionDate")),
                MileageDetailAdapter.cityPath(context, item.get("originationAirport"), item.get("destinationAirport")),
                "+", String.valueOf(miles),
                MileageDetailAdapter.flight(item.get("marketingCarrierCode"), item.get("operatingFlight"), item.get("bookingClass")));
    }
}
