/*
 * Runs when the dialog is confirmed. It checks the camera permission on the object returned by
 * access$5700 and calls access$5900 at once when the permission is granted. Otherwise it asks the
 * activity to request the permission.
 */
package com.neu.airchina.membercenter;

import android.Manifest;
import android.content.pm.PackageManager;

import com.neu.airchina.common.DialogUtils;

/**
 * 拍照设置头像
 */
class MemberInfoCameraListener implements DialogUtils.DialogCallback {

    private final MemberInfoActivity activity;

    MemberInfoCameraListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 有权限时直接打开，否则申请后在onRequestPermissionsResult中打开（请求码200）
        if (MemberInfoActivity.access$5700(activity).checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            MemberInfoActivity.access$5900(activity);
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
        }
    }
}
