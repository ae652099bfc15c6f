package com.zalnolia.talrarix.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 边距工具类
 */
public class ViewUtils2 {

    /**
     * 设置外边距 in pixels; a view whose layout params carry no margins is left as it is.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 设置内边距 in pixels
     */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
