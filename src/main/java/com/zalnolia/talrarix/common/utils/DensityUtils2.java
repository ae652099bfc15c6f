package com.zalnolia.talrarix.common.utils;

import android.content.Context;

/**
 * 尺寸换算工具类: the conversions of DensityUtils, under the further names the callers use.
 */
public class DensityUtils2 extends DensityUtils {

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixelsInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp2pxGlobal(float dp) {
        return dpToPx(dp);
    }

    public static int sp(float sp) {
        return spToPx(sp);
    }
}
