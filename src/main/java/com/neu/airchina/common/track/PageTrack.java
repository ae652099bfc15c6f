/*
 * Starts as an empty string, and any code may reassign it.
 */
package com.neu.airchina.common.track;

/**
 * 页面路径：用户经过的页面名依次拼在一起，供页面统计使用
 */
public class PageTrack {

    public static String pagePath = "";
}
