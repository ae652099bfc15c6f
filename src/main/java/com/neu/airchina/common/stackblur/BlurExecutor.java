package com.neu.airchina.common.stackblur;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads the blur rounds run on: one per processor core.
 */
class BlurExecutor {

    static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors();

    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(THREAD_COUNT);
}
