package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import app.util.AppInitializer;

/**
 * Both methods pass the Context unchanged to AppInitializer.
 */
public class AppUtils {
    /**
     * The server environments the developer launcher (MainActivity) cycles through.
     */
    public static final String[] ENVIRONMENTS = {"release", "uat", "dev"};

    /**
     * The chosen environment is kept in the preferences; release until one is chosen.
     */
    public static String getEnvironment() {
        return SharedPrefsUtils.getString("app_environment", ENVIRONMENTS[0]);
    }

    public static void setEnvironment(String environment) {
        SharedPrefsUtils.putString("app_environment", environment);
    }

    public static void initialize(Context context) {
        AppInitializer.initialize(context);
    }

    public static String getChannelName(Context context) {
        return AppInitializer.getChannelName(context);
    }
}
