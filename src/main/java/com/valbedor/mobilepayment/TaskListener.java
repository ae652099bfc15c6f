package com.valbedor.mobilepayment;

/**
 * Hears the result of a BackgroundTask, on the main thread.
 */
public interface TaskListener {

    void onTaskFinished(BackgroundTask<?> task, Object result);

}
