package com.talrarix.baidu.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the OCR camera screen (camera capture with card recognition by the OCR service).
 * Neither the camera device nor the recognition service is available here, so the screen closes
 * at once as cancelled and the caller's onActivityResult gets RESULT_CANCELED with no data.
 */
public class CameraActivity extends Activity {

    private static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    private static final String KEY_CONTENT_TYPE = "contentType";
    private static final String KEY_NATIVE_MANUAL = "nativeEnableManual";

    public static void newInstance(Activity activity, String outputFilePath, String contentType, int requestCode) {
        newInstance(activity, outputFilePath, false, contentType, requestCode);
    }

    public static void newInstance(Activity activity, String outputFilePath, boolean nativeEnableManual,
                                   String contentType, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(KEY_OUTPUT_FILE_PATH, outputFilePath);
        intent.putExtra(KEY_NATIVE_MANUAL, nativeEnableManual);
        intent.putExtra(KEY_CONTENT_TYPE, contentType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
