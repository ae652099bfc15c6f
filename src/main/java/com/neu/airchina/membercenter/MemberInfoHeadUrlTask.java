/*
 * Runnable that sends setMemberHead on the ACMemberInfo adapter with the given params. It only
 * starts the request; the outcome arrives later through activity.headUpdateListener.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 保存头像地址
 */
class MemberInfoHeadUrlTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    MemberInfoHeadUrlTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "setMemberHead", activity.headUpdateListener, "zh_CN", params);
    }
}
