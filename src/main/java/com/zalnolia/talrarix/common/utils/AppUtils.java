package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import app.util.AppInitializer;

/**
 * Both methods pass the Context unchanged to AppInitializer.
 */
public class AppUtils {
    public static void initialize(Context context) {
        AppInitializer.initialize(context);
    }

    public static String getChannelName(Context context) {
        return AppInitializer.getChannelName(context);
    }
}
