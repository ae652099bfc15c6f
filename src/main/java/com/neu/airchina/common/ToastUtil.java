/*
 * Shows short on-screen messages. Every overload ends in the three-argument show, which skips a
 * null context and null or empty text and builds the Toast from the application context. The alias
 * methods at the end only forward to these overloads.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message at the bottom of the screen.
 */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int textRes) {
        if (context == null) {
            return;
        }
        // The string resource is looked up only after the null check, so getString is never called
        // on a null context.
        show(context, context.getString(textRes), Toast.LENGTH_SHORT);
    }

    /** @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1) */
    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // The application context lets the message outlive the screen that asked for it.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    // Other names the pages use for show
    public static void showToast(Context context, CharSequence text) { show(context, text); }
    public static void showText(Context context, CharSequence text) { show(context, text); }
    public static void showToastRes(Context context, int textRes) { show(context, textRes); }
    public static void showTextRes(Context context, int textRes) { show(context, textRes); }
    public static void showToast(Context context, CharSequence text, int duration) { show(context, text, duration); }
    public static void showForDuration(Context context, CharSequence text, int duration) { show(context, text, duration); }
    public static void showWithDuration(Context context, CharSequence text, int duration) { show(context, text, duration); }
}
