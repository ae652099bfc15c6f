/*
 * Turns the mode-3 reply into list rows. It reads the txn list and maps each redemption to a minus
 * entry titled with the product, keeping channel and partner code for the detail page.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 非航空消费里程（查询方式3）：兑换商品扣减的里程
 */
class RangeSummaryListener extends MileageRecordListener {

    RangeSummaryListener(MileageMessageActivity activity) {
        super(activity);
    }

    @Override
    List<Map<String, Object>> readRows(JSONObject resp) {
        return JsonUtils.<Object>toMapList(resp.optString("txn"));
    }

    @Override
    Map<String, Object> toRecord(Map<String, Object> row) {
        Map<String, Object> record = new HashMap<String, Object>();
        record.put("path", text(row.get("product")));
        record.put("date", activity.toIsoDateWithTime(text(row.get("transactionDate"))));
        // Redemptions spend miles, so the sign is minus.
        record.put("isPlusMinus", "-");
        record.put("mile", text(row.get("miles")));
        record.put("channel", text(row.get("channel")));
        record.put("partnerCode", text(row.get("partnerCode")));
        return record;
    }
}
