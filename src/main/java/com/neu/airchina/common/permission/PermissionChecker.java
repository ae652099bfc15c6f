/*
 * Each public check passes a request code and a fixed set of permissions to check. check collects
 * the permissions not yet granted. With none missing it returns true and nothing is shown.
 * Otherwise it requests only the missing ones under that code and returns false, and the feature
 * has to resume in the page's result callback. Storage and album checks share REQUEST_STORAGE, so
 * their results cannot be told apart by code.
 */
package com.neu.airchina.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用功能前检查权限：已授予时返回true；否则申请缺少的权限并返回false，
 * 结果在页面的onRequestPermissionsResult中按请求码处理
 */
public class PermissionChecker {

    /** 相册、存储的请求码 */
    public static final int REQUEST_STORAGE = 6;
    /** 相机的请求码 */
    public static final int REQUEST_CAMERA = 7;
    /** 录音（语音搜索）的请求码 */
    public static final int REQUEST_AUDIO = 4;

    /**
     * Activity.checkSelfPermission and requestPermissions exist from API level 23, so this needs a
     * device at that level or higher.
     */
    private static boolean check(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The request holds only the missing subset. For example, if read storage is granted and
        // write is not, the result callback's arrays hold only WRITE_EXTERNAL_STORAGE.
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    public static boolean checkCameraPermission(Activity activity) {
        return check(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static boolean checkStoragePermission(Activity activity) {
        // Both read and write must be granted for true; either one missing triggers a request.
        return check(activity, REQUEST_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkAudioPermission(Activity activity) {
        return check(activity, REQUEST_AUDIO, Manifest.permission.RECORD_AUDIO);
    }

    // Other names the pages use for the checks above
    public static boolean checkCamera(Activity activity) { return checkCameraPermission(activity); }
    public static boolean checkStorage(Activity activity) { return checkStoragePermission(activity); }
    /**
     * Same permissions and code as checkStoragePermission.
     */
    public static boolean checkAlbumPermission(Activity activity) { return checkStoragePermission(activity); }

    /** 通讯录的请求码 */
    public static final int REQUEST_CONTACTS = 8;

    public static boolean checkContactsPermission(Activity activity) {
        return check(activity, REQUEST_CONTACTS, Manifest.permission.READ_CONTACTS);
    }

    /** 支付宝支付（手机状态、存储）的请求码 */
    public static final int REQUEST_PAY = 9;

    /**
     * Asks for phone state and storage write under REQUEST_PAY. True only when both are already
     * granted.
     */
    public static boolean checkPermission(Activity activity) {
        return check(activity, REQUEST_PAY, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 启动时（定位、手机状态、存储）的请求码 */
    public static final int REQUEST_START = 2;

    /** 启动时申请定位、手机状态和存储权限 */
    public static boolean requestPermissions(Activity activity) {
        // Coarse and fine location are asked for separately. True only when all four permissions
        // are already granted.
        return check(activity, REQUEST_START, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
