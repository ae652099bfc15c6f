package com.zalnolia.talrarix.common.utils;

/**
 * 视图显示隐藏, the same helpers as ViewUtils3.
 */
public class ViewVisibilityUtils extends ViewUtils3 {
}
