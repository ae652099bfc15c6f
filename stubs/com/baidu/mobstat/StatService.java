/*
 * Stand-in for the analytics SDK's (Baidu Mobstat) StatService. The analytics service can't be had: page
 * views are dropped.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
