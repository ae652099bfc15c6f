/*
 * Uses avatarBitmap, or faceBitmap when that is null, and opens the photo chooser when there is no
 * head URL or no bitmap at all. Otherwise it encodes the bitmap as JPEG at quality 100 into the
 * static byte array, then starts ShowImagePageActivity, so the bytes are in place before that page
 * reads them.
 */
package com.neu.airchina.membercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.config.AppConfig;

import java.io.ByteArrayOutputStream;

/**
 * 点头像：没有头像时换头像，有头像时全屏预览
 */
class MemberInfoAvatarClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoAvatarClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap preview = activity.avatarBitmap != null ? activity.avatarBitmap : activity.faceBitmap;
        if (StringUtils.isEmpty(activity.userInfo.getHeadUrl()) || preview == null) {
            activity.showPhotoChooser();
            return;
        }
        // 预览页从AppConfig.imageBytes取图
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        preview.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        AppConfig.imageBytes = bos.toByteArray();
        activity.startActivity(new Intent(activity, ShowImagePageActivity.class));
    }
}
