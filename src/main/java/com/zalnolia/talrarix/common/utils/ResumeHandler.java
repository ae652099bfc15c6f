package com.zalnolia.talrarix.common.utils;

/**
 * 视图小工具, the same helpers as ViewUtils3.
 */
public class ResumeHandler extends ViewUtils3 {
}
