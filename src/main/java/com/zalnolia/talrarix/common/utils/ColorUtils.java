package com.zalnolia.talrarix.common.utils;

import android.graphics.Color;

import com.zalnolia.talrarix.R;

/**
 * 颜色工具类: the bar color the pages hand to ImmersionBar, and color parsing.
 */
public class ColorUtils {

    /**
     * 导航栏颜色资源, the theme background
     */
    public static int getThemeColor() {
        return R.color.theme_background;
    }

    public static int getBarColor() {
        return getThemeColor();
    }

    public static int getNavigationColor() {
        return getThemeColor();
    }

    public static int navigationBarColor() {
        return getThemeColor();
    }

    public static int getStatusBarColor() {
        return getThemeColor();
    }

    /**
     * "#RRGGBB" or "#AARRGGBB"; text that does not parse gives black.
     */
    public static int parseColorOrDefault(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
