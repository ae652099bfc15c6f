/*
 * Converts dp to pixels using the screen density, rounding to the nearest pixel: 10 dp at density
 * 2.75 gives 28 px.
 */
package com.unity3d.player.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
