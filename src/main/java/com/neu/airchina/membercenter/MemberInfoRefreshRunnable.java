/*
 * Runnable that loads the page again by calling access$17000 and then fetchUserProfile on the
 * activity, in that order.
 */
package com.neu.airchina.membercenter;

/**
 * 资料或证件改动后重新加载
 */
class MemberInfoRefreshRunnable implements Runnable {

    private final MemberInfoActivity activity;

    MemberInfoRefreshRunnable(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MemberInfoActivity.access$17000(activity);
        activity.fetchUserProfile();
    }
}
