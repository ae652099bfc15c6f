/*
 * Formats a byte count with the largest unit that keeps the value at 1 or more, using two decimals
 * from KB up.
 */
package com.unity3d.player.util;

import java.text.DecimalFormat;

public class GetFileSizeFromURL {

    /**
     * 字节数转为 B/KB/MB/GB 显示
     */
    public static String formatFileSize(long size) {
        // 1536 gives 1.50KB, and sizes below 1024 print as a plain integer followed by B.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "MB";
        }
        return df.format((double) size / (1024 * 1024 * 1024)) + "GB";
    }
}
