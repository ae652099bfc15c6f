/*
 * Measures and empties the app's cache directories. One method sums the internal cache, plus the
 * external cache when storage is mounted, and formats the total; the other deletes what those
 * directories hold.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：设置页显示内部与外部缓存目录的大小，清除缓存时删除其中的文件
 */
public class AppInitializer {

    public static void initialize(Context context) {
        deleteContents(context.getCacheDir());
        if (StorageUtils.isExternalStorageMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    public static String getChannelName(Context context) {
        long size = sizeOf(context.getCacheDir());
        if (StorageUtils.isExternalStorageMounted()) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * A null or missing file counts as 0. A directory sums its children recursively, and an
     * unlistable directory adds nothing.
     */
    private static long sizeOf(File file) {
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
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Only the contents are removed, and dir itself stays. Subdirectories are emptied first
     * because a non-empty directory cannot be deleted.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    // 与清除后显示的 "0KB" 同一写法：KB、MB、GB 保留两位小数
    private static String formatSize(long size) {
        // For example, 1536 bytes gives 1.5KB, and 1048576 bytes reaches 1024 KB, so it shows as
        // 1MB.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return scale(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return scale(mb) + "MB";
        }
        return scale(mb / 1024) + "GB";
    }

    private static String scale(double value) {
        // Rounds half up to two places, then strips trailing zeros, so 0 shows as 0 and 1.50 as
        // 1.5.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
