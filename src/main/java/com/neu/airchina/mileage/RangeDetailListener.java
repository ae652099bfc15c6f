/*
 * Turns the mode-4 reply into list rows. It reads the txn list and maps each upgrade to a plus
 * entry titled with the origin and destination city names, keeping the reason, flight number and
 * cabin for the detail page.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.database.AirportManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 升舱里程（查询方式4）：每次升舱的航段与里程
 */
class RangeDetailListener extends MileageRecordListener {

    RangeDetailListener(MileageMessageActivity activity) {
        super(activity);
    }

    @Override
    List<Map<String, Object>> readRows(JSONObject resp) {
        // Here txn sits directly under resp, not inside ResultList as in mode 6. If it is absent,
        // the result depends on JsonUtils.toMapList.
        return JsonUtils.<Object>toMapList(resp.optString("txn"));
    }

    @Override
    Map<String, Object> toRecord(Map<String, Object> row) {
        Map<String, Object> record = new HashMap<String, Object>();
        AirportManager airportManager = AirportManager.getInstance(activity);
        record.put("path", airportManager.getCityName(text(row.get("origination"))) + "-"
                + airportManager.getCityName(text(row.get("destination"))));
        record.put("date", activity.toIsoDate(text(row.get("flightDate"))));
        record.put("isPlusMinus", "+");
        record.put("mile", text(row.get("miles")));
        record.put("reason", text(row.get("reason")));
        record.put("fltNo", text(row.get("airlineCode")) + "-" + text(row.get("flightNum")));
        record.put("cabin", text(row.get("bookingClass")));
        return record;
    }
}
