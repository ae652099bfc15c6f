/*
 * Base for the per-mode reply listeners. onSuccess validates the envelope, asks the subclass for
 * the raw rows with readRows, converts each row with toRecord and posts the result list to
 * activity.handler. Any failure becomes a text message for MessageHandler instead. Subclasses
 * supply only the row location and the field mapping.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.StringUtil;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一种里程记录查询的结果：取出记录列表，每条转成列表行（path、date、isPlusMinus、mile）
 * 和详情页要显示的字段，交给页面的handler
 */
abstract class MileageRecordListener implements WLResponseListener {

    final MileageMessageActivity activity;

    MileageRecordListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    /** 应答resp中的记录列表 */
    abstract List<Map<String, Object>> readRows(JSONObject resp);

    /** 一条记录转成列表行和详情字段 */
    abstract Map<String, Object> toRecord(Map<String, Object> row);

    @Override
    public void onSuccess(WLResponse response) {
        JSONObject json = response.getResponseJSON();
        // A missing JSON body, a statusCode other than the string "200", or a missing resp object
        // all produce the busy message, the same as onFailure.
        if (json == null || !"200".equals(json.optString("statusCode")) || json.optJSONObject("resp") == null) {
            sendError(activity.getString(R.string.tip_error_server_busy));
            return;
        }
        JSONObject resp = json.optJSONObject("resp");
        String code = resp.optString("code");
        if (AppConstants.SUCCESS_CODE.equals(code)) {
            List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> rows = readRows(resp);
            // Null rows, which subclasses return when the list key is absent, produce an empty
            // list, and MessageHandler turns that into the no-record text.
            if (rows != null) {
                for (Map<String, Object> row : rows) {
                    // 缺字段或日期格式不对的记录不显示
                    try {
                        records.add(toRecord(row));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This message is sent even when the list is empty, with the list carried as obj.
            activity.handler.obtainMessage(MessageHandler.MSG_RECORDS, records).sendToTarget();
        } else {
            // 00000002 为无记录，其余为出错，都显示服务端的提示
            sendError(resp.optString("msg"));
        }
    }

    @Override
    public void onFailure(WLFailResponse response) {
        sendError(activity.getString(R.string.tip_error_server_busy));
    }

    /**
     * Errors travel as MSG_ERROR with the text as obj. MessageHandler clears the list and shows
     * the text.
     */
    private void sendError(String text) {
        activity.handler.obtainMessage(MessageHandler.MSG_ERROR, text).sendToTarget();
    }

    /**
     * Every subclass uses this to turn a raw JSON value into display text through
     * StringUtil.valueOf.
     */
    static String text(Object value) {
        return StringUtil.valueOf(value);
    }
}
