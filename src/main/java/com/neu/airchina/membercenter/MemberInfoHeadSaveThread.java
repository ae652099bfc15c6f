/*
 * Worker thread that passes faceBitmap to access$12700 off the main thread and only then posts the
 * given callback to uiHandler.
 */
package com.neu.airchina.membercenter;

/**
 * 裁剪后的头像已写入文件：留下预览用的图，再回到主线程上传
 */
class MemberInfoHeadSaveThread extends Thread {

    private final MemberInfoActivity activity;
    private final Runnable callback;

    MemberInfoHeadSaveThread(MemberInfoActivity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        MemberInfoActivity.access$12700(activity, activity.faceBitmap);
        // 上传的回调要在有Looper的主线程上
        activity.uiHandler.post(callback);
    }
}
