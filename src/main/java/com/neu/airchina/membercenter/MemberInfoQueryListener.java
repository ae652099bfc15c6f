/*
 * Passes the resp of a successful credential query to the handler as MSG_CARDS, which hides
 * loading and gives it to access$14500.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 证件列表
 */
class MemberInfoQueryListener extends MemberInfoRequestListener {

    MemberInfoQueryListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        send(MemberInfoHandler.MSG_CARDS, resp);
    }
}
