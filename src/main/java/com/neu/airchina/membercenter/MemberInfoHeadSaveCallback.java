/*
 * Main-thread runnable that calls access$17000 and then uploadFaceImage on the activity, in that
 * order.
 */
package com.neu.airchina.membercenter;

/**
 * 上传新头像
 */
class MemberInfoHeadSaveCallback implements Runnable {

    private final MemberInfoActivity activity;

    MemberInfoHeadSaveCallback(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The page can close between posting and running, so this check stops an upload for a page
        // that is gone.
        if (activity.destroyed) {
            return;
        }
        MemberInfoActivity.access$17000(activity);
        activity.uploadFaceImage();
    }
}
