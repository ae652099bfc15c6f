/*
 * Static façade over AppUtil for device, screen, app-version and system-settings queries. Each
 * method forwards its arguments to an AppUtil method and returns that result unchanged, with one
 * exception. initAppAndPush runs AppUtil.init and then SplashActivity.initPushAsync, so push setup
 * starts only after app initialisation returns. The class holds no state, so its calls can come in
 * any order.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import app.util.AppUtil;

import com.zalnolia.talrarix.unility.splash.activity.SplashActivity;

public class DeviceUtils {
    /**
     * Passes newConfig to AppUtil.onConfigurationChanged, the one AppUtil target here whose name
     * differs from the wrapper's.
     */
    public static void applyConfiguration(Configuration newConfig) {
        AppUtil.onConfigurationChanged(newConfig);
    }

    public static int getScreenWidth() {
        return AppUtil.getScreenWidth();
    }

    public static int getTopBarHeight() {
        return AppUtil.getTopBarHeight();
    }

    public static String getOsVersion() {
        return AppUtil.getOsVersion();
    }

    public static String getVersionName() {
        return AppUtil.getVersionName();
    }

    public static String getDeviceId() {
        return AppUtil.getDeviceId();
    }

    public static int getNavBarHeight(Context context) {
        return AppUtil.getNavBarHeight(context);
    }

    public static String getTopActivityName(Context context) {
        return AppUtil.getTopActivityName(context);
    }

    public static double getScreenWidthCm() {
        return AppUtil.getScreenWidthCm();
    }

    public static int getStatusBarHeightOrDefault() {
        return AppUtil.getStatusBarHeightOrDefault();
    }

    public static String getUserAgent() {
        return AppUtil.getUserAgent();
    }

    public static String getAppVersionCode() {
        return AppUtil.getAppVersionCode();
    }

    public static int getScreenHeight(Activity activity) {
        return AppUtil.getScreenHeight(activity);
    }

    public static int getRealScreenWidth(Activity activity) {
        return AppUtil.getRealScreenWidth(activity);
    }

    /**
     * The show flag is passed through unchanged, and AppUtil decides how it affects the returned
     * width.
     */
    public static int getScreenWidthRefreshed(Activity activity, boolean show) {
        return AppUtil.getScreenWidthRefreshed(activity, show);
    }

    public static void openAppSettings(Context context) {
        AppUtil.openAppSettings(context);
    }

    public static void initAppAndPush(Context context) {
        // Both steps share one try. If AppUtil.init throws, initPushAsync is never reached, and
        // any exception from either call is discarded, so callers get no signal of failure.
        try {
            AppUtil.init();
            SplashActivity.initPushAsync(context);
        } catch (Exception e) {
        }
    }

    public static boolean isAirplaneModeOn(Context context) {
        return AppUtil.isAirplaneModeOn(context);
    }

    public static boolean isAppForeground(String packageName, Context context) {
        return AppUtil.isAppForeground(packageName, context);
    }

    public static boolean isActivityRunning(Context context, Class<?> cls) {
        return AppUtil.isActivityRunning(context, cls);
    }

    public static boolean isWifiConnected(Context context) {
        return AppUtil.isWifiConnected(context);
    }

    public static void openNotificationSettings(Context context) {
        AppUtil.openNotificationSettings(context);
    }

    public static void openAppStore(Context context) {
        AppUtil.openAppStore(context);
    }
}
