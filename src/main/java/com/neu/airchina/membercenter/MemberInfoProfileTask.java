/*
 * Runnable that sends qryMemberInfo on the ACMemberInfo adapter with the given params. Its reply
 * reaches activity.profileListener, which starts the chain that MSG_PROFILE continues.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.WlRequestHelper;

import java.util.Map;

/**
 * 查询会员资料
 */
class MemberInfoProfileTask implements Runnable {

    private final MemberInfoActivity activity;
    private final Map<String, Object> params;

    MemberInfoProfileTask(MemberInfoActivity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        WlRequestHelper.request("ACMemberInfo", "qryMemberInfo", activity.profileListener, "zh_CN", params);
    }
}
