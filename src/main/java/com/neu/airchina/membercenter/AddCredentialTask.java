/*
 * Calls addCredential on ACMemberInfo through WlRequestHelper with locale "zh_CN" and the given
 * params. The reply goes to the activity's addCardListener field as it stands when run executes.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 增加证件
 */
class AddCredentialTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    AddCredentialTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "addCredential", activity.addCardListener, "zh_CN", params);
    }
}
