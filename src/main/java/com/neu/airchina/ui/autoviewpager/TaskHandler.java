/*
 * Binds to the main looper regardless of the thread that creates it.
 */
package com.neu.airchina.ui.autoviewpager;

import android.os.Handler;
import android.os.Looper;

/**
 * 轮播任务在主线程上执行的Handler
 */
class TaskHandler extends Handler {

    TaskHandler() {
        super(Looper.getMainLooper());
    }
}
