package com.zalnolia.talrarix.common.utils;

/**
 * 后台任务, run on the BackgroundExecutor.
 */
public class ResourceHelper {

    public static BackgroundExecutor getInstance() {
        return BackgroundExecutor.getInstance();
    }
}
