package com.zalnolia.talrarix.common.blur;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for the blur tasks: one thread per core, and NativeBlurProcess splits each round
 * into threadCount slices.
 */
class BlurExecutor {

    static final int threadCount = Runtime.getRuntime().availableProcessors();

    static final ExecutorService executor = Executors.newFixedThreadPool(threadCount);
}
