/*
 * On a submit click it returns at once if access$17200 is false. Otherwise it runs access$16900,
 * and when that passes it clears canSubmit and calls access$17000 and access$17100.
 */
package com.neu.airchina.membercenter;

import android.view.View;

/**
 * 提交联系信息：检查通过后提交，提交中不重复提交
 */
class MemberInfoSubmitClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoSubmitClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MemberInfoActivity.access$17200(activity)) {
            return;
        }
        if (MemberInfoActivity.access$16900(activity)) {
            activity.canSubmit = false;
            MemberInfoActivity.access$17000(activity);
            MemberInfoActivity.access$17100(activity);
            // 没有改动时不发请求
            if (activity.loadingShown) {
                activity.canSubmit = true;
            }
        }
    }
}
