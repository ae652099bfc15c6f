/*
 * Helpers for runtime permission results. isAllGranted reads the grantResults array. hasPermission
 * and containsPermission test one permission. handleDenied shows a dialog that must be answered,
 * which can finish the page or open this app's system settings. The one-line methods at the end
 * pass their arguments to isAllGranted or handleDenied unchanged.
 */
package com.neu.airchina.common.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.zalnolia.talrarix.R;

/**
 * 运行时权限的结果判断与拒绝后的提示
 */
public class PermissionUtil {

    /**
     * 申请的权限是否全部被授予，没有结果（申请被打断）时为false
     */
    public static boolean isAllGranted(int[] grantResults) {
        // A null or empty array counts as not granted, so a caller never goes on without a real
        // grant.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            // One entry other than granted decides the result. For example, {GRANTED, DENIED}
            // returns false.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Context.checkSelfPermission is available from API level 23.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * permissions中是否有permission
     */
    public static boolean containsPermission(String[] permissions, String permission) {
        if (permissions == null) {
            return false;
        }
        for (String item : permissions) {
            // equals is called on permission, so a null permission throws, while null entries in
            // the array just fail to match.
            if (permission.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 权限被拒绝后提示用户去设置中打开
     * @param finishOnCancel 点取消后关闭页面
     * @param finishOnSetting 去设置后关闭页面
     */
    public static void handleDenied(final Activity activity, String[] permissions, final boolean finishOnCancel,
                                    final boolean finishOnSetting) {
        // An activity that is already finishing gets no dialog, so neither button can act on a
        // closing page.
        if (activity.isFinishing()) {
            return;
        }
        // Not cancelable, so back and outside touches do nothing; only one of the two buttons
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.permission_required))
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishOnCancel) {
                            activity.finish();
                        }
                    }
                })
                .setPositiveButton(activity.getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds a package: URI from the activity's own package name, so settings
                        // opens this app's details page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        // Settings is started first. Finishing afterwards removes this page, so
                        // coming back from settings lands on the page below it.
                        if (finishOnSetting) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    // Other names the pages use for the forms above
    public static boolean isGranted(int[] grantResults) { return isAllGranted(grantResults); }
    public static boolean allGranted(int[] grantResults) { return isAllGranted(grantResults); }
    public static void showDeniedTip(Activity activity, String[] permissions, boolean finishOnCancel, boolean finishOnSetting) { handleDenied(activity, permissions, finishOnCancel, finishOnSetting); }
    public static void showDeniedDialog(Activity activity, String[] permissions, boolean finishOnCancel, boolean finishOnSetting) { handleDenied(activity, permissions, finishOnCancel, finishOnSetting); }
    public static void showPermissionDialog(Activity activity, String[] permissions, boolean finishOnCancel, boolean finishOnSetting) { handleDenied(activity, permissions, finishOnCancel, finishOnSetting); }
}
