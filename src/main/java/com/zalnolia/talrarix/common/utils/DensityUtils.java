package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 尺寸换算工具类: dp/sp to pixels, rounded to the nearest int.
 * Without a context the system display metrics are used.
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    private static int toPx(Context context, int unit, float value) {
        return Math.round(TypedValue.applyDimension(unit, value, metrics(context)));
    }

    public static int dpToPx(Context context, float dp) {
        return toPx(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int spToPx(Context context, float sp) {
        return toPx(context, TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int spToPx(float sp) {
        return spToPx(null, sp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int sp2px(float sp) {
        return spToPx(null, sp);
    }

    public static int dp(float dp) {
        return dpToPx(null, dp);
    }
}
