package com.zalnolia.talrarix.common.utils;

/**
 * 取颜色与文字资源, through ResourceUtils.
 */
public class ColorResolver {

    public static int getColor2(int colorRes) {
        return ResourceUtils.getColor2(colorRes);
    }

    public static int getColor(int colorRes) {
        return ResourceUtils.getColor2(colorRes);
    }

    public static String getString(int stringRes) {
        return ResourceUtils.getString4(stringRes);
    }
}
