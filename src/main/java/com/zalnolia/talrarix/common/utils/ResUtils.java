/*
 * Reads a string resource by id through ResourceUtils.getString4.
 */
package com.zalnolia.talrarix.common.utils;

/**
 * 取文字资源, through ResourceUtils.
 */
public class ResUtils {

    public static String getString(int stringRes) {
        return ResourceUtils.getString4(stringRes);
    }
}
