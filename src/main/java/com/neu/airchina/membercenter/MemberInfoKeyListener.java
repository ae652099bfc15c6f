/*
 * Turns the getParamValue reply into MSG_KEY. arg1 is 1 only when "value" is exactly "1"; "0",
 * "true" or a missing value all give 0.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 修改密码是否开放（参数值为1时开放）
 */
class MemberInfoKeyListener extends MemberInfoRequestListener {

    MemberInfoKeyListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        activity.uiHandler.obtainMessage(MemberInfoHandler.MSG_KEY, "1".equals(resp.optString("value")) ? 1 : 0, 0).sendToTarget();
    }
}
