/*
 * On success it copies uploadedHeadUrl into userInfo before posting MSG_HEAD_UPDATED. The upload
 * response handler sets that field before the save starts.
 */
package com.neu.airchina.membercenter;

import org.json.JSONObject;

/**
 * 头像地址已保存：会话中的用户换成新头像
 */
class MemberInfoHeadUrlListener extends MemberInfoRequestListener {

    MemberInfoHeadUrlListener(MemberInfoActivity activity) {
        super(activity);
    }

    @Override
    void onResult(JSONObject resp) {
        activity.userInfo.setHeadUrl(activity.uploadedHeadUrl);
        send(MemberInfoHandler.MSG_HEAD_UPDATED, null);
    }
}
