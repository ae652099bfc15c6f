package com.neu.airchina.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that runs the pages' background work, such as requests and reading files.
 */
public class ThreadPool {
    private static ExecutorService executor;

    public static synchronized ExecutorService getInstance() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public static ExecutorService getExecutor() {
        return getInstance();
    }
}
