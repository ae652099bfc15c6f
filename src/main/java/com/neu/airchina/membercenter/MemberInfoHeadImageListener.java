/*
 * Image-loader callback for the avatar. Once loading ends with a bitmap and the page is still
 * alive, it shows what access$6700 returns for that bitmap. A null bitmap or a destroyed page
 * leaves the view as it was.
 */
package com.neu.airchina.membercenter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 头像加载完成后显示，并留作预览
 */
class MemberInfoHeadImageListener extends SimpleImageLoadingListener {

    private final MemberInfoActivity activity;

    MemberInfoHeadImageListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && !activity.destroyed) {
            activity.faceImageView.setImageBitmap(MemberInfoActivity.access$6700(activity, loadedImage));
        }
    }
}
