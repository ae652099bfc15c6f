/*
 * Stand-in for the OCR SDK's (Baidu) CameraActivity, the screen that photographs an ID card for OCR. The
 * OCR service can't be had, so the screen is not started and no photo comes back.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;

public class CameraActivity extends Activity {

    public static void newInstance(Activity activity, String outputFilePath, boolean nativeEnable,
            String contentType, int requestCode) {
    }
}
