/*
 * Runnable that holds no state of its own; run only calls access$4400 on the activity.
 */
package com.neu.airchina.membercenter;

/**
 * 密码修改后清空三个密码输入框
 */
class MemberInfoResetRunnable implements Runnable {

    private final MemberInfoActivity activity;

    MemberInfoResetRunnable(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MemberInfoActivity.access$4400(activity);
    }
}
