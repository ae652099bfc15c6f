/*
 * Number input whose right-side view starts bank card capture. Camera permission is requested
 * first, then an OCR access token, and the camera screen opens only after both callbacks have run.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrarix.baidu.ui.camera.CameraActivity;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.OcrTokenHelper;

import app.permission.PermissionUtils;

public class BankCardLayout extends NumberLayout {

    public BankCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankCardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getRightView().setOnClickListener(this::onBankCardClick);
    }

    private void openCamera() {
        String imagePath = AppFileUtils.createPhotoPath();
        // Without a photo path nothing is launched; otherwise the camera writes to that path,
        // tagged bankCard with request code 98.
        if (imagePath != null) {
            CameraActivity.newInstance(getAirActivity(), imagePath, "bankCard", 98);
        }
    }

    private void requestCameraPermission() {
        OcrTokenHelper.requestAccessToken(this::openCamera);
    }

    private void onBankCardClick(View view) {
        PermissionUtils.requestCameraPermission(getAirActivity(), this::requestCameraPermission);
    }
}
