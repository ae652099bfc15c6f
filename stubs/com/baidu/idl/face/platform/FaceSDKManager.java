/*
 * Stand-in for the face SDK's (Baidu) FaceSDKManager. The face service can't be had: initialize answers
 * initFailure, so no liveness check is started.
 */
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    /** Error code given to initFailure: the face service is not available. */
    public static final int ERROR_NOT_AVAILABLE = -100;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initFailure(ERROR_NOT_AVAILABLE, "face service not available");
    }
}
