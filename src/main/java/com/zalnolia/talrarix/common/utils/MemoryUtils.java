/*
 * Reads the device's currently available memory from ActivityManager through the application
 * instance and reports it in megabytes.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.zalnolia.talrarix.MyApp;

/**
 * Utility class for memory information
 */
public class MemoryUtils {

    /**
     * Get available memory in MB
     */
    public static double getAvailableMemoryMb() {
        ActivityManager activityManager = (ActivityManager)
                MyApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Long division runs before widening, so the result is whole megabytes: 2,000,000,000
        // bytes gives 1907.0, not about 1907.35.
        return memoryInfo.availMem / (1024 * 1024);
    }
}
