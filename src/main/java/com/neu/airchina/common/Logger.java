/*
 * Writes messages to android.util.Log at debug, error or info level, under the fixed tag "Logger"
 * unless the caller gives a tag. The other names call the debug and error forms.
 */
package com.neu.airchina.common;

import android.util.Log;

/**
 * Writes the pages' debug and error messages to the system log.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void log(String message) {
        // String.valueOf turns a null message into "null", so the log is never given a null
        // message.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    // Other names the pages use
    public static void debug(String message) { log(message); }
    public static void debug(String tag, String message) { log(tag, message); }
    public static void print(String message) { log(message); }
    public static void logError(String tag, String message) { error(tag, message); }
}
