/*
 * Closes the given activity once five minutes pass without a call to onActivity. The constructor
 * starts this countdown, each onActivity call restarts it and shutdown cancels it, all through one
 * handler on the main thread.
 */
package com.neu.airchina.common.scan.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页5分钟没有扫到码时关闭页面，免得相机一直开着
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /**
     * 有扫码结果时重新计时
     */
    public void onActivity() {
        // Removing first keeps at most one finish pending, so repeated calls push the deadline
        // back instead of stacking several finishes.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
