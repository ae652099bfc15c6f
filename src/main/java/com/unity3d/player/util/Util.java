/*
 * Deletes a file or a whole directory tree, children first, logging errors instead of throwing.
 */
package com.unity3d.player.util;

import java.io.File;

public class Util {

    /**
     * 删除文件或目录（含子目录），不抛出异常
     */
    public static void deleteQuietly(String path) {
        deleteQuietly(new File(path));
    }

    private static void deleteQuietly(File file) {
        try {
            // listFiles returns null for plain files, which ends the recursion, and the result of
            // delete is ignored.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteQuietly(child);
                }
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
