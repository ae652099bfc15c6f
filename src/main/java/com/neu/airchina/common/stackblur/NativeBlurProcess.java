/*
 * Blurs a bitmap with a native routine split across worker threads. blur makes a mutable ARGB_8888
 * copy and then runs two rounds of tasks on BlurExecutor. Each task passes the thread count and
 * its own index to the native function, along with round number 1 or 2. The second round starts
 * only after invokeAll for the first has returned, and the copy is what blur returns.
 */
package com.neu.airchina.common.stackblur;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NativeBlurProcess implements BlurFilter {

    static {
        // Loaded when the class is initialised; if the library cannot be found, class loading
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("nativeBlurProcess");
    }

    public static native void functionToBlur(Bitmap bitmap, int radius,
            int threadCount, int threadIndex, int round);

    @Override
    public Bitmap blur(Bitmap original, float radius) {
        // Every task writes into this one mutable copy, in place, and the caller's bitmap is not
        // modified.
        Bitmap resultBitmap1 = original.copy(Bitmap.Config.ARGB_8888, true);

        int threadCount = BlurExecutor.THREAD_COUNT;
        List<BlurTask> tasks = new ArrayList<>(
                threadCount);
        List<BlurTask> tasks2 = new ArrayList<>(
                threadCount);

        for (int i = 0; i < threadCount; ++i) {
            // The float radius is truncated, so 7.9 becomes 7.
            tasks.add(new BlurTask(resultBitmap1, (int) radius, threadCount,
                    i, 1));
            tasks2.add(new BlurTask(resultBitmap1, (int) radius, threadCount,
                    i, 2));
        }

        try {
            // invokeAll blocks until every first-round task has finished; an exception thrown by a
            // task is kept in its Future and not rethrown here.
            BlurExecutor.EXECUTOR.invokeAll(tasks);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // If interrupted during the first round, the interrupt flag is restored and the copy
            // is returned without running the second round.
            return resultBitmap1;
        }

        try {
            BlurExecutor.EXECUTOR.invokeAll(tasks2);
        } catch (InterruptedException e) {
            // the partially blurred bitmap is returned below
            Thread.currentThread().interrupt();
        }

        return resultBitmap1;
    }

    private static class BlurTask implements Callable<Void> {
        private final Bitmap bitmap;
        private final int radius;
        private final int threadCount;
        private final int index;
        private final int direction;

        public BlurTask(Bitmap bitmap, int radius, int threadCount,
                int index, int direction) {
            this.bitmap = bitmap;
            this.radius = radius;
            this.threadCount = threadCount;
            this.index = index;
            this.direction = direction;
        }

        @Override
        public Void call() {
            NativeBlurProcess.functionToBlur(bitmap, radius, threadCount, index,
                    direction);

            return null;
        }
    }
}
