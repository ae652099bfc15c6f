/*
 * Lazily creates one process-wide thread pool behind a double-checked-locking singleton, so
 * callers can run Runnables off their own thread. Callers go through getInstance, then execute,
 * which queues each task on the shared ThreadPoolExecutor.
 */
package com.zalnolia.talrarix.common.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    //Volatile is the essence of DCL double lock
    private volatile static BackgroundExecutor instance;
    private ThreadPoolExecutor executor;

    private BackgroundExecutor() {
        // Tasks arriving while the one core thread is busy wait in the unbounded
        // LinkedBlockingQueue, so queued work runs one task at a time in arrival order.
        executor = new ThreadPoolExecutor(1, 5, 3, TimeUnit
                .SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
