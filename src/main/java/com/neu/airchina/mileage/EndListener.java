/*
 * Turns the mode-7 reply into list rows. It reads the corrections under listOfCrmLoyCorrection and
 * keeps each correction's partner, type and point fields for the detail page. The title is the
 * reason and the miles come from the first points entry.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 里程补登（查询方式7）：每次补登的原因与里程，取第一条补登里程
 */
class EndListener extends MileageRecordListener {

    EndListener(MileageMessageActivity activity) {
        super(activity);
    }

    @Override
    List<Map<String, Object>> readRows(JSONObject resp) {
        JSONObject corrections = resp.optJSONObject("listOfCrmLoyCorrection");
        return corrections == null ? null : JsonUtils.jsonToList(corrections.optString("crmLoyCorrection"));
    }

    @Override
    @SuppressWarnings("unchecked")
    Map<String, Object> toRecord(Map<String, Object> row) {
        Map<String, Object> record = new HashMap<String, Object>();
        // A row without listOfCrmLoyCorrectionPoints, or without a crmLoyCorrectionPoints list,
        // throws here. An empty list throws at points.get(0). In each case the base class catches
        // the exception and drops only that row.
        List<Map<String, Object>> points = (List<Map<String, Object>>)
                ((Map<String, Object>) row.get("listOfCrmLoyCorrectionPoints")).get("crmLoyCorrectionPoints");
        record.put("partnerName", text(row.get("partnerId")));
        record.put("loyaltyProgramPartnerType", text(row.get("correctionType")));
        record.put("pointSubType", text(row.get("pointSubType")));
        record.put("pointType", text(row.get("pointType")));
        // The list title is the correction's reason, not a route.
        record.put("path", text(row.get("reason")));
        record.put("date", activity.toIsoDate(text(row.get("transactionDate"))));
        record.put("isPlusMinus", "+");
        // Only the first points entry's miles is shown, even when the correction carries several
        // entries.
        record.put("mile", text(points.get(0).get("miles")));
        return record;
    }
}
