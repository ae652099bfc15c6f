/*
 * Reports the size of the app's internal cache folder, and of its external one when storage is
 * mounted, and clears them. Sizes are summed file by file through every subfolder. Clearing
 * removes files and subfolders depth first and keeps the top folders.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and, when mounted, external).
 */
public class CacheUtils {

    /** The size of the cache folders as text, as "0KB", "12.5KB", "3.2MB" or "1.1GB". */
    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        // Units are 1024-based, so 1,572,864 bytes is 1536 KB and shows as 1.5MB. Anything under
        // 1024 bytes shows as 0KB.
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }

    /** Deletes everything in the cache folders; the folders stay. */
    public static void clearCache(Context context) {
        deleteContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContent(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        // getExternalCacheDir can return null, and that counts as zero here.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied first because File.delete does not remove a directory that still
            // has entries. The result of delete is not checked.
            if (child.isDirectory()) {
                deleteContent(child);
            }
            child.delete();
        }
    }
}
