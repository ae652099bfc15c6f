package com.valbedor.mobilepayment;

/**
 * Work that HttpTaskExecutor runs off the main thread. When enabled is false the listener is not
 * told of the result; the task publishes it by other means.
 */
public abstract class BackgroundTask<T> {
    protected TaskListener listener;
    protected boolean enabled = true;

    public BackgroundTask(TaskListener listener) {
        this.listener = listener;
    }

    public abstract T doInBackground();
}
