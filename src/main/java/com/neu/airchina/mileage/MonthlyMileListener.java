/*
 * Turns the mode-1 reply into one row per flown segment. It reads loyTransaction under ResultList
 * and walks each transaction's accrual items. The row's miles are the sum of the non-qualifying
 * points, and the qualifying, flight, promotion and segment values are kept as separate detail
 * fields. The title is the origin and destination city names.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.database.AirportManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 航空累积里程（查询方式1）：每条航段的飞行里程、奖励里程与定级航段
 */
class MonthlyMileListener extends MileageRecordListener {

    MonthlyMileListener(MileageMessageActivity activity) {
        super(activity);
    }

    @Override
    List<Map<String, Object>> readRows(JSONObject resp) {
        JSONObject resultList = resp.optJSONObject("ResultList");
        return resultList == null ? null : JsonUtils.<Object>toMapList(resultList.optString("loyTransaction"));
    }

    @Override
    @SuppressWarnings("unchecked")
    Map<String, Object> toRecord(Map<String, Object> row) {
        Map<String, Object> record = new HashMap<String, Object>();
        // If the accrual item map or its list is missing, this throws, and the base class drops
        // the row.
        Map<String, Object> accrualItems = (Map<String, Object>) row.get("listOfLoyTransactionAccrualItem");
        List<Map<String, Object>> items = (List<Map<String, Object>>) accrualItems.get("loyTransactionAccrualItem");
        // Only Regular Non Qual Points enter this total. Qualifying points and segments are stored
        // separately.
        int miles = 0;
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> item = items.get(i);
            String pointType = text(item.get("pointType"));
            String pointSubType = text(item.get("pointSubType"));
            String accrualedValue = text(item.get("accrualedValue"));
            // For example, items of Flight Mileage 1000, Promotion Mileage 250 and a Regular Qual
            // Points item of 1000 give mile "1250", fMile "1000", pMile "250" and qualMile "1000".
            // A non-numeric non-qualifying value makes parseInt throw and drops the row.
            if ("Regular Qual Points".equals(pointType)) {
                record.put("qualMile", accrualedValue);
            } else if ("Regular Non Qual Points".equals(pointType)) {
                if ("Flight Mileage".equals(pointSubType)) {
                    record.put("fMile", accrualedValue);
                } else if ("Promotion Mileage".equals(pointSubType)) {
                    record.put("pMile", accrualedValue);
                }
                // 飞行里程与奖励里程之和
                miles += Integer.parseInt(accrualedValue);
            } else if ("Flight Segments Qual Points".equals(pointType)) {
                // The key suffix is the item's position in the list, so the third item gives
                // segMile2 and segment entries do not overwrite each other.
                record.put("segMile" + i, accrualedValue);
            }
        }
        AirportManager airportManager = AirportManager.getInstance(activity);
        record.put("path", airportManager.getCityName(text(row.get("originationAirport"))) + "-"
                + airportManager.getCityName(text(row.get("destinationAirport"))));
        record.put("date", activity.toIsoDateWithTime(text(row.get("transactionDate"))));
        record.put("isPlusMinus", "+");
        record.put("mile", String.valueOf(miles));
        // The flight number is built as marketing carrier, a dash, then the operating flight
        // value.
        record.put("fltNo", text(row.get("marketingCarrierCode")) + "-" + text(row.get("operatingFlight")));
        record.put("cabin", text(row.get("bookingClass")));
        return record;
    }
}
