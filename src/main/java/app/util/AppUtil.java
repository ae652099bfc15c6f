/*
 * Static helpers over the application context for screen metrics, system bar sizes, package and
 * device details, connectivity, running tasks, settings screens, the keyboard and status-bar
 * styling. Every helper that takes a Context falls back to the application context from BaseApp
 * when it is null. Screen height is cached in a static field: onConfigurationChanged recomputes
 * it, getScreenWidthRefreshed clears it, and getScreenHeight refills it when it is clear. The
 * initialized flag is plain static state that init sets and getInitialized reads back.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import app.base.BaseApp;

/**
 * App 与设备信息工具类
 * 屏幕尺寸、状态栏/导航栏高度、版本号、设备标识、系统设置页跳转等
 */
public class AppUtil {

    /**
     * This single instance exists only to reach isGreyFlag, the one non-static method.
     */
    public static final AppUtil instance = new AppUtil();

    /** 设备型号 */
    public static final String deviceModel = Build.MODEL;

    /** MIUI 12 及以上（状态栏文字颜色需特殊处理） */
    public static final boolean isMiuiV12OrLater = readMiuiVersionCode() >= 10;

    /** 同意隐私政策后的初始化是否已完成 */
    public static boolean initialized = false;

    /** 屏幕高度缓存，配置变化时刷新 */
    private static int screenHeight = 0;

    private static Context appContext() {
        return BaseApp.getAppContext();
    }

    /**
     * Every helper given a Context passes it through here, so a null Context is accepted.
     */
    private static Context orApp(Context context) {
        return context != null ? context : appContext();
    }

    /**
     * 同意隐私政策后调用，标记初始化完成
     */
    public static void init() {
        initialized = true;
    }

    public static boolean getInitialized() {
        return initialized;
    }

    /**
     * 未同意过隐私政策，或服务端隐私政策版本比已同意的版本新
     */
    public static boolean isPrivacyAgreementNeeded() {
        // A user who never agreed leaves agreed at -1, and an absent server version reads as 9, so
        // the check returns true. With both stored as 9 it returns false, and a later server value
        // of 10 makes it true again.
        int agreed = PreferenceStore.getInt("pref_agree_privacy_clause_version", -1);
        int server = PreferenceStore.getInt("privary_server_version", 9);
        return agreed < server;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        // Converts the new height from dp to pixels and replaces the cached value; for example,
        // 800dp at density 2.75 gives 2200.
        screenHeight = Math.round(newConfig.screenHeightDp * appContext().getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        // Zero means nothing is cached yet, either at start or after getScreenWidthRefreshed.
        if (screenHeight <= 0) {
            screenHeight = orApp(context).getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    /**
     * 重新读取屏幕宽度；show 为 false 时不包括导航栏
     */
    public static int getScreenWidthRefreshed(Activity activity, boolean show) {
        // Clears the cached height so the next getScreenHeight reads the display metrics again.
        screenHeight = 0;
        int width = orApp(activity).getResources().getDisplayMetrics().widthPixels;
        // For example, a width of 1080 with a 126 pixel navigation bar returns 954 when show is
        // false.
        return show ? width : width - getNavBarHeight(activity);
    }

    /**
     * 屏幕真实宽度（包含系统栏）
     */
    public static int getRealScreenWidth(Context context) {
        WindowManager wm = (WindowManager) orApp(context).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics come from the default display, not from resources, so they can differ from
        // getScreenWidth.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static double getScreenWidthCm() {
        DisplayMetrics metrics = appContext().getResources().getDisplayMetrics();
        // Pixels divided by horizontal dots per inch gives inches, and times 2.54 gives
        // centimetres: 1080 / 440 is about 2.45 in, or about 6.23 cm.
        return metrics.widthPixels / metrics.xdpi * 2.54;
    }

    public static boolean isPad(Context context) {
        // Screen size classes are ordered, so both large and xlarge screens count as a pad.
        return (orApp(context).getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static int dimenByName(Context context, String name) {
        Resources res = orApp(context).getResources();
        // Looks up a platform dimension by name. getIdentifier returns 0 when the name is absent,
        // which makes this return 0.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenByName(context, "status_bar_height");
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(null);
    }

    /**
     * 读不到时按 25dp 计
     */
    public static int getStatusBarHeightOrDefault() {
        int height = getStatusBarHeight();
        if (height > 0) {
            return height;
        }
        // The fallback is 25dp converted to pixels, for example 75 at density 3.
        return Math.round(25 * appContext().getResources().getDisplayMetrics().density);
    }

    public static int getNavBarHeight(Context context) {
        return dimenByName(context, "navigation_bar_height");
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        return appContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏 + 标题栏
     */
    public static int getTopBarHeight() {
        TypedValue value = new TypedValue();
        Context context = appContext();
        int actionBar = 0;
        // When the theme does not resolve actionBarSize, the action bar adds 0 and only the status
        // bar height counts.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBar = TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        // The status bar part uses getStatusBarHeightOrDefault, so an unreadable dimension still
        // adds 25dp.
        return getStatusBarHeightOrDefault() + actionBar;
    }

    /**
     * 状态栏 + 导航栏
     */
    public static int getTotalBarHeight() {
        return getStatusBarHeightOrDefault() + getNavBarHeight(null);
    }

    private static PackageInfo packageInfo() {
        Context context = appContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package makes both version getters return an empty string.
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static String getAppVersionCode() {
        PackageInfo info = packageInfo();
        // The long version code is returned as decimal text.
        return info != null ? String.valueOf(info.getLongVersionCode()) : "";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(appContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string.
        return id != null ? id : "";
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) orApp(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Only the active network is checked, and it counts only when it has the wifi transport.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isAirplaneModeOn(Context context) {
        // An absent setting defaults to 0, which reads as off.
        return Settings.Global.getInt(orApp(context).getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isAppForeground(String packageName, Context context) {
        ActivityManager am = (ActivityManager) orApp(context).getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The first process with exactly this name decides, and a name not in the list returns
            // false.
            if (process.processName.equals(packageName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    private static ComponentName topActivity(Context context) {
        ActivityManager am = (ActivityManager) orApp(context).getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        // Takes the top activity of the first task returned for this app, or null when it has no
        // tasks.
        return tasks.get(0).getTaskInfo().topActivity;
    }

    public static String getTopActivityName(Context context) {
        ComponentName top = topActivity(context);
        return top != null ? top.getClassName() : "";
    }

    /**
     * 本 App 的任务栈中是否有 cls 这个 Activity
     */
    public static boolean isActivityRunning(Context context, Class<?> cls) {
        ActivityManager am = (ActivityManager) orApp(context).getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Matches only the base or top activity of each task, so an activity in the middle of
            // a stack is not found.
            if ((info.baseActivity != null && info.baseActivity.getClassName().equals(cls.getName()))
                    || (info.topActivity != null && info.topActivity.getClassName().equals(cls.getName()))) {
                return true;
            }
        }
        return false;
    }

    private static void startSafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting from a non-Activity context needs NEW_TASK, so the flag is added only in
            // that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A missing target screen or store app is ignored, and the call then does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void openAppSettings(Context context) {
        Context c = orApp(context);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", c.getPackageName(), null));
        startSafely(c, intent);
    }

    public static void openNotificationSettings(Context context) {
        Context c = orApp(context);
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, c.getPackageName());
        startSafely(c, intent);
    }

    public static void openAppStore(Context context) {
        Context c = orApp(context);
        // Uses the market scheme with this package's own name as the id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName()));
        startSafely(c, intent);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // When no view has focus, the decor view's window token still lets the keyboard be
            // hidden.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；lightMode 为 true 时状态栏文字为深色
     */
    public static void setStatusBar(Window window, boolean lightMode) {
        if (window == null) {
            return;
        }
        // The status bar colour only takes effect while the window draws system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Adds to the current flags rather than replacing them, so other system UI flags on the
        // decor view are kept.
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing the flag explicitly matters because the flags above carry over any light
            // flag set earlier.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBar(Window window) {
        setStatusBar(window, true);
    }

    public static void setStatusBarStyle(Window window, boolean lightMode) {
        setStatusBar(window, lightMode);
    }

    /**
     * 深色背景页面：状态栏文字为白色
     */
    public static void applyStatusBarStyle(Window window) {
        setStatusBar(window, false);
    }

    /**
     * 服务端置灰标识为 "1" 时页面置灰
     */
    public boolean isGreyFlag(String flag) {
        // Only the exact string "1" counts, and null or any other value gives false.
        return "1".equals(flag);
    }

    /**
     * enable 且 grey 时整个页面以灰度显示，否则恢复彩色
     */
    public static void applyGreyFilter(Window window, boolean enable, boolean grey) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (enable && grey) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns every colour grey. The filter is applied through the paint of a
            // hardware layer on the decor view.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Removing the layer drops its paint and filter, which restores colour.
            decor.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * ro.miui.ui.version.code，非 MIUI 为 -1
     */
    private static int readMiuiVersionCode() {
        try {
            // SystemProperties is reached by reflection. Its get takes a key and a default that is
            // returned when the key is unset.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String code = (String) properties.getMethod("get", String.class, String.class)
                    .invoke(null, "ro.miui.ui.version.code", "-1");
            return Integer.parseInt(code);
        } catch (Exception e) {
            return -1;
        }
    }
}
