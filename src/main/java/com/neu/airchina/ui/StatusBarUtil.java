/*
 * Colours the window's status bar and decides whether the page content lays out below the bar or
 * extends behind it. Both public shortcuts go through the three-argument setColor: one keeps
 * content below a solid colour, the other lets it extend behind a black bar of chosen opacity.
 */
package com.neu.airchina.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色设置
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     * @param fitSystemWindows true时页面内容留在状态栏下方，false时内容延伸到状态栏后面
     */
    public static void setColor(boolean fitSystemWindows, Activity activity, int color) {
        Window window = activity.getWindow();
        // The window must not be translucent and must draw system bar backgrounds, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        if (fitSystemWindows) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            // These flags let the layout extend under the status bar while keeping the insets
            // stable.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            // Only the first child of the content frame gets the flag, so it is padded below the
            // bar when true and drawn behind it when false.
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 设置状态栏颜色，内容留在状态栏下方
     */
    public static void setColor(Activity activity, int color) {
        setColor(true, activity, color);
    }

    /**
     * 状态栏透明，内容延伸到状态栏后面
     * @param alpha 状态栏遮罩的透明度 0-255
     */
    public static void setTransparent(Activity activity, int alpha) {
        // Alpha 0 gives a fully clear bar and 255 an opaque black one.
        setColor(false, activity, Color.argb(alpha, 0, 0, 0));
    }
}
