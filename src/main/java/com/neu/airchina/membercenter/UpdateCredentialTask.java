/*
 * Runnable that sends editCredential on the ACMemberInfo adapter with the given params. It only
 * starts the request; the reply arrives later at activity.updateCredentialListener.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 修改证件
 */
class UpdateCredentialTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    UpdateCredentialTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "editCredential", activity.updateCredentialListener, "zh_CN", params);
    }
}
