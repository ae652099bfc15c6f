/*
 * Sends every message through one private write method, which reads a single shared static Config
 * to decide whether to log, whether to draw a border and whether to also append to a file. The
 * public helpers differ only in priority and in the prefix they add before calling write. Config
 * changes made through getConfig take effect on the next call from any caller.
 */
package com.zalnolia.talrarix.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * 日志工具类: every call writes one logcat line under TAG while the config allows it.
 * MyApp turns logging off at start.
 */
public class LogUtils2 {

    private static final String TAG = "talrarix";
    /**
     * Single shared instance; getConfig hands out this same object, so its settings apply to every
     * later call.
     */
    private static final Config CONFIG = new Config();

    /**
     * 日志开关: logcat output, a copy in a file of the cache directory, and a border around
     * each message.
     */
    public static class Config {
        private boolean logEnabled = true;
        private boolean fileEnabled = false;
        private boolean borderEnabled = false;

        /**
         * Each setter returns this so calls chain, as in
         * getConfig().setLogEnabled(false).setFileEnabled(true).
         */
        public Config setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Config setFileEnabled(boolean enabled) {
            fileEnabled = enabled;
            return this;
        }

        public Config setBorderEnabled(boolean enabled) {
            borderEnabled = enabled;
            return this;
        }
    }

    public static Config getConfig() {
        return CONFIG;
    }

    private static void write(int priority, String message) {
        // logEnabled gates logcat and file output alike, so fileEnabled has no effect while it is
        // false.
        if (!CONFIG.logEnabled) return;
        String text = CONFIG.borderEnabled ? "┌────\n│ " + message + "\n└────" : message;
        Log.println(priority, TAG, text);
        if (CONFIG.fileEnabled) {
            // Opened in append mode and closed after each line; an IOException is dropped so
            // logging never throws to the caller.
            File file = new File(AppFileUtils.getCacheDir2(), "log.txt");
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(text + "\n");
            } catch (IOException ignored) {
            }
        }
    }

    public static void i(String message) {
        write(Log.INFO, message);
    }

    public static void log(String message) {
        write(Log.DEBUG, message);
    }

    public static void logInfo(String message) {
        write(Log.INFO, message);
    }

    public static void logEvent(String event) {
        write(Log.INFO, "event: " + event);
    }

    public static void logResponse(String response) {
        write(Log.DEBUG, "response: " + response);
    }

    public static void info(String title, String message) {
        write(Log.INFO, title + ": " + message);
    }

    public static void logList(List<?> list) {
        // String.valueOf turns a null list into the text "null" instead of throwing.
        write(Log.DEBUG, String.valueOf(list));
    }

    public static void logSession(String cardNo, String token, String phone, String email) {
        write(Log.DEBUG, "session: cardNo=" + cardNo + ", token=" + token + ", phone=" + phone + ", email=" + email);
    }

    public static void logException(Throwable e) {
        // getStackTraceString also writes the cause chain.
        write(Log.ERROR, Log.getStackTraceString(e));
    }
}
