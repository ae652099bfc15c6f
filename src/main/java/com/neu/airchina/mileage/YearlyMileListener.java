/*
 * Turns the mode-2 reply into list rows. It reads noAirMileagList and maps each partner accrual to
 * a plus entry titled with the partner name, keeping the location and partner type for the detail
 * page.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 非航空累积里程（查询方式2）：合作伙伴处累积的里程
 */
class YearlyMileListener extends MileageRecordListener {

    YearlyMileListener(MileageMessageActivity activity) {
        super(activity);
    }

    @Override
    List<Map<String, Object>> readRows(JSONObject resp) {
        // This list sits directly under resp, with no ResultList wrapper.
        return JsonUtils.<Object>toMapList(resp.optString("noAirMileagList"));
    }

    @Override
    Map<String, Object> toRecord(Map<String, Object> row) {
        Map<String, Object> record = new HashMap<String, Object>();
        // The partner name fills both the list title and the detail field partnerName.
        record.put("path", text(row.get("partnerName")));
        record.put("date", activity.toIsoDateWithTime(text(row.get("activityDate"))));
        record.put("isPlusMinus", "+");
        record.put("mile", text(row.get("accrualedValue")));
        record.put("partnerName", text(row.get("partnerName")));
        record.put("locationName", text(row.get("locationName")));
        record.put("loyaltyProgramPartnerType", text(row.get("loyaltyProgramPartnerType")));
        return record;
    }
}
