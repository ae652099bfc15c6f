package com.valbedor.mobilepayment;

import android.app.Activity;

/**
 * Runs a BackgroundTask on its own thread and hands the result to the task's listener on the
 * activity's main thread.
 */
public class HttpTaskExecutor {
    private Activity activity;

    public HttpTaskExecutor(Activity activity) {
        this.activity = activity;
    }

    public void execute(final BackgroundTask<?> task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = task.doInBackground();
                if (task.enabled && task.listener != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            task.listener.onTaskFinished(task, result);
                        }
                    });
                }
            }
        }).start();
    }
}
