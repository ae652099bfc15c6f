/*
 * On a successful delete reply it posts MSG_CARD_CHANGED, so the handler closes the add-card popup
 * and reloads the page.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 证件已删除，重新加载
 */
class MemberInfoDeleteCardListener extends MemberInfoRequestListener {

    MemberInfoDeleteCardListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        send(MemberInfoHandler.MSG_CARD_CHANGED, null);
    }
}
