/*
 * On a successful compContactInfo reply it posts MSG_SUBMITTED; the handler then enables submit
 * again, toasts success and reloads.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 联系信息已提交
 */
class MemberInfoSubmitListener extends MemberInfoRequestListener {

    MemberInfoSubmitListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        send(MemberInfoHandler.MSG_SUBMITTED, null);
    }
}
