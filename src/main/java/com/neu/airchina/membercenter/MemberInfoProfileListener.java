/*
 * Hands the whole resp object of a successful reply to the handler as MSG_PROFILE, where it
 * becomes both memberDetail and userDetail.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 会员资料：基本信息与联系信息
 */
class MemberInfoProfileListener extends MemberInfoRequestListener {

    MemberInfoProfileListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        send(MemberInfoHandler.MSG_PROFILE, resp);
    }
}
