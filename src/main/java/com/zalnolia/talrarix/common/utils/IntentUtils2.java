package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面跳转工具类: starting screens with extras, returning results and reading extras back.
 */
public class IntentUtils2 {

    public static void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public static void startFromActivity(Activity activity, Class<?> clazz) {
        startActivity(activity, clazz);
    }

    public static void startActivityWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startFromActivityWithBundle(Activity activity, Class<?> clazz, Bundle bundle) {
        startActivityWithBundle(activity, clazz, bundle);
    }

    public static void startActivityWithSerializable(Context context, Class<?> clazz, String key, Serializable value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * 跳转并关闭当前页
     */
    public static void startActivityAndFinish(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
        activity.finish();
    }

    /**
     * 在新任务中打开, clearing the screens of the old task
     */
    public static void startActivityNewTask(Activity activity, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 按类名跳转: back to that screen where it is in the task (it keeps its extras), the screens above it closed;
     * an unknown class name starts nothing.
     */
    public static void startActivityByName(Activity activity, String className) {
        try {
            activity.startActivity(new Intent(activity, Class.forName(className))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } catch (ClassNotFoundException | NullPointerException ignored) {
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    public static void startActivityForResultWithBundle(Activity activity, Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResultWithSerializable(Activity activity, Class<?> clazz, String key,
                                                              Serializable value, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResultWithParcelable(Activity activity, Class<?> clazz, int requestCode,
                                                            String key, Parcelable value) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 返回结果(RESULT_OK)并关闭当前页
     */
    public static void finishWithResult(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void setResultSerializable(Activity activity, String key, Serializable value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void setResultParcelable(Activity activity, String key, Parcelable value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 回到首页
     */
    public static void goHome(Activity activity) {
        HomeActivity.startAtPosition(activity, 0);
    }

    /**
     * 在应用内网页中打开链接
     */
    public static void openInWebView(Context context, String url) {
        WebViewActivity.startWithUrl(context, url);
    }

    public static void openInBrowser(Context context, String url) {
        app.util.IntentUtils2.openInBrowser(context, url);
    }

    public static Serializable getSerializableExtra(Intent intent, String key) {
        return intent.getSerializableExtra(key);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String key) {
        return (T) intent.getParcelableExtra(key);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMapExtra(Intent intent, String key) {
        return (Map<String, Object>) intent.getSerializableExtra(key);
    }
}
