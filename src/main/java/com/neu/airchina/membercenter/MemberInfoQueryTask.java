/*
 * Runnable that sends qryCredentials on the ACMemberInfo adapter with the given params. The reply
 * goes to activity.queryListener and then on to the handler as MSG_CARDS or MSG_ERROR.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询证件列表
 */
class MemberInfoQueryTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    MemberInfoQueryTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "qryCredentials", activity.queryListener, "zh_CN", params);
    }
}
