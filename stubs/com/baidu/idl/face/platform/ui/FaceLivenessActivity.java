/*
 * Stand-in for the face SDK's (Baidu) FaceLivenessActivity, the camera screen of a liveness check. The face
 * service can't be had (FaceSDKManager never starts), so the screen detects nothing: it shows no camera
 * and onLivenessCompletion is only the hook subclasses extend.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** Whether every requested action was completed. */
    protected boolean mIsCompletion;

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
            HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap,
            int currentLivenessCount) {
    }
}
