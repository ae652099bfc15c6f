/*
 * Stand-in for the identity SDK's (SenseTime) OnLivenessListener: hears a liveness check start, the face's
 * state, and its end.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

import java.util.List;

public interface OnLivenessListener {

    void onInitialized();

    void onFaceStatusChanged(int faceState, FaceOcclusion faceOcclusion, int faceDistance);

    void onSuccess(byte[] livenessDataForServer, List faceImageList, List<Rect> facePositions);

    void onFailure(ResultCode code, byte[] livenessDataForServer, List faceImageList, List<Rect> facePositions);
}
