package com.zalnolia.talrarix.common.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Utility class for displaying toast messages
 */
public class ToastUtils {

    /**
     * Show icon toast with specified icon and message
     */
    public static void showIconToast(@DrawableRes int iconRes, CharSequence message) {
        app.util.ToastUtils.showIconToast(iconRes, message);
    }

    /**
     * Show icon toast with specified icon, message and an extra int value
     */
    public static void showIconToastWithDuration(@DrawableRes int iconRes, CharSequence message, int duration) {
        // The third argument goes to showIconToastWithBackground as given.
        app.util.ToastUtils.showIconToastWithBackground(iconRes, message, duration);
    }

    /**
     * Show toast with string resource
     */
    public static void showStringResToast(@StringRes int stringRes) {
        app.util.ToastUtils.showErrorToastRes(stringRes);
    }

    public static void showToast(CharSequence message) {
        // Shown through showErrorToast, the same family that showStringResToast uses for
        // resources.
        app.util.ToastUtils.showErrorToast(message);
    }

    public static void showTextToast(CharSequence message) {
        app.util.ToastUtils.showTextToast(message);
    }

    public static void showWhiteRightToast(CharSequence message) {
        app.util.ToastUtils.showWhiteRightToast(message);
    }

    /**
     * Show toast with string resource
     */
    public static void showWhiteRightToastRes(@StringRes int stringRes) {
        app.util.ToastUtils.showWhiteRightToastRes(stringRes);
    }
}
