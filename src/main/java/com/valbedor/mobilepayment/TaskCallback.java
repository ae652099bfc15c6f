/*
 * Callback for a batch send. It records the outcome in StatsUtils, then passes the same event list
 * and flag back to the queue: as status 1 on success, or for failure handling otherwise.
 */
package com.valbedor.mobilepayment;

import java.util.List;

class TaskCallback implements ResultCallback {
    final boolean flag;
    final TaskQueue taskManager;
    final List tasks;

    TaskCallback(TaskQueue param1, List param2, boolean param3) {
        taskManager = param1;
        tasks = param2;
        flag = param3;
    }

    @Override
    public void onSuccess() {
        StatsUtils.markSendSuccess();
        taskManager.updateEventStatus(tasks, 1, flag, true);
    }

    @Override
    public void onFailure() {
        StatsUtils.markSendFailure();
        taskManager.handleFailedEvents(tasks, flag, true);
    }
}
