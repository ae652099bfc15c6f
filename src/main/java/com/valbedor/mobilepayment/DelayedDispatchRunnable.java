/*
 * Runnable that hands its stored index to the task queue's dispatch twice, first with true and
 * then with false.
 */
package com.valbedor.mobilepayment;

class DelayedDispatchRunnable implements Runnable {
    final int index;
    final TaskQueue manager;

    DelayedDispatchRunnable(TaskQueue param1, int param2) {
        manager = param1;
        index = param2;
    }

    @Override
    public void run() {
        manager.dispatch(index, true);
        manager.dispatch(index, false);
    }
}
