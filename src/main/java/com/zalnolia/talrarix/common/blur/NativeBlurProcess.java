/*
 * Blurs a mutable copy of a bitmap in native code, split across the blur executor's threads. Each
 * task processes slice threadIndex of threadCount. All horizontal tasks (round 1) finish before
 * the vertical tasks (round 2) start, because invokeAll blocks until its batch completes. The
 * vertical pass therefore reads fully horizontally blurred pixels.
 */
package com.zalnolia.talrarix.common.blur;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NativeBlurProcess {

    static {
        // Runs once when the class initializes, so the native method is linked before any blur
        // call.
        System.loadLibrary("nativeBlurProcess");
    }

    public static native void functionToBlur(Bitmap bitmap, int radius, int threadCount, int threadIndex, int round);

    public Bitmap blur(Bitmap originalBitmap, float radius) {
        // The copy is mutable ARGB_8888, so native code can write pixels in place while the
        // caller's bitmap stays unchanged.
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        final int cores = BlurExecutor.threadCount;

        List<BlurTask> horizontal = new ArrayList<>(cores);
        List<BlurTask> vertical = new ArrayList<>(cores);

        int i;

        for (i = 0; i < cores; i++) {
            // The radius is truncated, so 4.7 becomes 4.
            horizontal.add(new BlurTask(bitmap, (int) radius, cores, i, 1));
            vertical.add(new BlurTask(bitmap, (int) radius, cores, i, 2));
        }

        try {
            BlurExecutor.executor.invokeAll(horizontal);
        } catch (InterruptedException e) {
            // If interrupted, this returns the copy with whatever passes have completed.
            return bitmap;
        }
        try {
            BlurExecutor.executor.invokeAll(vertical);
        } catch (InterruptedException e) {
            return bitmap;
        }

        return bitmap;
    }

    private static class BlurTask implements Callable<Void> {
        private final Bitmap bitmap;
        private final int radius;
        private final int totalCores;
        private final int coreIndex;
        private final int round;

        public BlurTask(Bitmap bitmap, int radius, int totalCores, int coreIndex, int round ) {
            this.bitmap = bitmap;
            this.radius = radius;
            this.totalCores = totalCores;
            this.coreIndex = coreIndex;
            this.round = round;
        }

        public Void blurSlice() throws Exception {
            functionToBlur(bitmap,radius,totalCores,coreIndex,round);
            return null;
        }

        @Override
        public Void call() throws Exception {
            return blurSlice();
        }
    }
}
