/*
 * On a successful editPassword reply it posts MSG_PASSWORD_UPDATED; the handler then hides loading
 * and shows the password dialog.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 密码已修改
 */
class MemberInfoPasswordListener extends MemberInfoRequestListener {

    MemberInfoPasswordListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        send(MemberInfoHandler.MSG_PASSWORD_UPDATED, null);
    }
}
