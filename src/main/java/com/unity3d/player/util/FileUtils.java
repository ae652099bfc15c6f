/*
 * Takes a file name from a URL: the query is cut off and the text after the last slash is kept,
 * which is empty when the path ends in a slash.
 */
package com.unity3d.player.util;

public class FileUtils {

    /**
     * 取下载地址中的文件名，如 http://host/a/scene.zip?v=1 得到 scene.zip
     */
    public static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query != -1) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
