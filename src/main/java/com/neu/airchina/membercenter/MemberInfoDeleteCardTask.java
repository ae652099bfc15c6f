/*
 * Runnable that sends delCredential on the ACMemberInfo adapter with the given params. It only
 * starts the request; the reply arrives later at activity.deleteCardListener.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 删除证件
 */
class MemberInfoDeleteCardTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    MemberInfoDeleteCardTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "delCredential", activity.deleteCardListener, "zh_CN", params);
    }
}
