/*
 * Dialog callback for taking the avatar from the gallery; on confirm it checks
 * READ_EXTERNAL_STORAGE through the context that access$5700 returns.
 */
package com.neu.airchina.membercenter;

import android.Manifest;
import android.content.pm.PackageManager;

import com.neu.airchina.common.DialogUtils;

/**
 * 从相册选头像
 */
class MemberInfoGalleryListener implements DialogUtils.DialogCallback {

    private final MemberInfoActivity activity;

    MemberInfoGalleryListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 有权限时直接打开，否则申请后在onRequestPermissionsResult中打开（请求码300）
        if (MemberInfoActivity.access$5700(activity).checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            MemberInfoActivity.access$5800(activity);
        } else {
            // requestPermissions returns at once, so nothing opens on this path. The 300 must
            // equal the code the activity checks in its permission result.
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
        }
    }
}
