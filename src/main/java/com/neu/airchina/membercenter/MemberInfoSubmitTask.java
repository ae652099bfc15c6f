/*
 * Runnable that sends compContactInfo on the ACMemberInfo adapter with the given params. The reply
 * reaches activity.submitListener, and canSubmit is restored only by the handler's messages.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 提交联系信息
 */
class MemberInfoSubmitTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    MemberInfoSubmitTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "compContactInfo", activity.submitListener, "zh_CN", params);
    }
}
