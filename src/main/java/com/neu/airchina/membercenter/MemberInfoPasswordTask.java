/*
 * Runnable that sends editPassword on the ACMemberInfo adapter with the given params. Success and
 * failure both come back through activity.updatePwdListener as handler messages.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 修改密码
 */
class MemberInfoPasswordTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    MemberInfoPasswordTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "editPassword", activity.updatePwdListener, "zh_CN", params);
    }
}
