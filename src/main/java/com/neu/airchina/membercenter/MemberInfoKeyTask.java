/*
 * Runnable that asks getParamValue on the ACCommon adapter with the given params. The reply goes
 * to activity.keyListener, which turns it into the MSG_KEY switch for the password controls.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询修改密码是否开放
 */
class MemberInfoKeyTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    MemberInfoKeyTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACCommon", "getParamValue", activity.keyListener, "zh_CN", params);
    }
}
