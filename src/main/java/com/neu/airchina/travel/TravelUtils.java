package com.neu.airchina.travel;

import android.content.Context;

/**
 * Helpers of the travel pages. The language helpers are those of this package's LanguageUtil, also
 * reached as TravelUtils.LanguageUtil.
 */
public class TravelUtils extends com.neu.airchina.travel.LanguageUtil {

    public static class LanguageUtil extends com.neu.airchina.travel.LanguageUtil {
    }

    /** A size in dp as the sp that shows at the same size on screen. */
    public static float dip2sp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density
                / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
