package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 按类名打开页面
 */
public class ActivityLauncher {

    /**
     * Starts the named screen in a new task; an unknown class name starts nothing.
     */
    public static void startActivityByNameNewTask(Activity activity, String className) {
        try {
            Intent intent = new Intent(activity, Class.forName(className));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ClassNotFoundException | NullPointerException ignored) {
        }
    }
}
