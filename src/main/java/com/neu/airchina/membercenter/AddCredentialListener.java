/*
 * Ignores the reply body and only posts MSG_CARD_CHANGED with no payload, through send inherited
 * from MemberInfoRequestListener.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 证件已增加，重新加载
 */
class AddCredentialListener extends MemberInfoRequestListener {

    AddCredentialListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        send(MemberInfoHandler.MSG_CARD_CHANGED, null);
    }
}
