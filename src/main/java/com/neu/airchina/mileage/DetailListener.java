/*
 * Turns the mode-5 reply into list rows. It reads the accrual items under ResultList and maps each
 * one to a dated plus entry whose title is a fixed string and whose miles and reason come from the
 * item.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.JsonUtils;
import com.zalnolia.talrarix.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 航空兑换免票里程（查询方式5）：每次累积的里程与原因
 */
class DetailListener extends MileageRecordListener {

    DetailListener(MileageMessageActivity activity) {
        super(activity);
    }

    @Override
    List<Map<String, Object>> readRows(JSONObject resp) {
        JSONObject resultList = resp.optJSONObject("ResultList");
        // A missing ResultList yields null, which the base class treats as zero rows, so the
        // no-record text is shown.
        return resultList == null ? null : JsonUtils.jsonToList(resultList.optString("crmLoyMemberAccrualItem"));
    }

    @Override
    Map<String, Object> toRecord(Map<String, Object> row) {
        Map<String, Object> record = new HashMap<String, Object>();
        record.put("path", activity.getString(R.string.activity_mileage_message_Air_Redemption_Free));
        record.put("date", activity.toIsoDateWithTime(text(row.get("activityDate"))));
        // Every item counts as an accrual, so the sign is always plus, and the title is the fixed
        // resource string rather than a route.
        record.put("isPlusMinus", "+");
        record.put("mile", text(row.get("accrualedValue")));
        record.put("reason", text(row.get("reason")));
        return record;
    }
}
