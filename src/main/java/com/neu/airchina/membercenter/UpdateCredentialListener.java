/*
 * On a successful editCredential reply it posts MSG_CARD_CHANGED, so the handler closes the
 * add-card popup and reloads.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 证件已修改，重新加载
 */
class UpdateCredentialListener extends MemberInfoRequestListener {

    UpdateCredentialListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        send(MemberInfoHandler.MSG_CARD_CHANGED, null);
    }
}
