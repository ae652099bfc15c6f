/*
 * Turns the mode-6 reply into list rows. It reads the txn list under ResultList and maps each
 * award ticket to a minus entry titled with the origin and destination airport names, plus flight
 * number and cabin.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.database.AirportManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 兑换免票（查询方式6）：每张奖励机票扣减的里程
 */
class PageListener extends MileageRecordListener {

    PageListener(MileageMessageActivity activity) {
        super(activity);
    }

    @Override
    List<Map<String, Object>> readRows(JSONObject resp) {
        JSONObject resultList = resp.optJSONObject("ResultList");
        return resultList == null ? null : JsonUtils.<Object>toMapList(resultList.optString("txn"));
    }

    @Override
    Map<String, Object> toRecord(Map<String, Object> row) {
        Map<String, Object> record = new HashMap<String, Object>();
        AirportManager airportManager = AirportManager.getInstance(activity);
        // This mode uses airport names, while modes 1 and 4 use city names.
        record.put("path", airportManager.getAirportName(text(row.get("origination"))) + "-"
                + airportManager.getAirportName(text(row.get("destination"))));
        record.put("date", activity.toIsoDate(text(row.get("flightDate"))));
        // Award tickets spend miles, so the sign is minus.
        record.put("isPlusMinus", "-");
        record.put("mile", text(row.get("miles")));
        record.put("fltNo", text(row.get("airlineCode")) + "-" + text(row.get("flightNum")));
        record.put("cabin", text(row.get("bookingClass")));
        return record;
    }
}
