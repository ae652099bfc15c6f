package com.zalnolia.talrarix.personcenter.task;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zalnolia.talrarix.model.sign.TaskListModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

/**
 * Opens the page a task leads to: its redirectUrl in the web screen, else the screen that clsName
 * names (the simple name of an activity of this app, such as "WebBrowserActivity").
 */
public class TaskNavigator {

    public static void openTask(Activity activity, TaskListModel model) {
        if (!TextUtils.isEmpty(model.getRedirectUrl())) {
            WebViewActivity.startWithUrl(activity, model.getRedirectUrl());
            return;
        }
        if (TextUtils.isEmpty(model.getClsName())) {
            return;
        }
        try {
            ActivityInfo[] activities = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                if (info.name.endsWith("." + model.getClsName())) {
                    activity.startActivity(new Intent().setClassName(activity, info.name));
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
    }
}
