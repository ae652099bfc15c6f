/*
 * Stand-in for the identity SDK's (SenseTime) SilentLivenessApi. Its native engine can't be had: init
 * answers the listener, on the main thread, with onFailure(STID_E_CAPABILITY_NOT_SUPPORTED) and no data,
 * and frames given to it are not examined.
 */
package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

public class SilentLivenessApi {

    public static void init(Context context, String licensePath, String detectionModelPath,
            String alignmentModelPath, String frameSelectorModelPath, String antiSpoofingModelPath,
            final OnLivenessListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(ResultCode.STID_E_CAPABILITY_NOT_SUPPORTED, null, null, null);
            }
        });
    }

    public static void setFaceDistanceRate(float close, float far) {
    }

    public static void start() {
    }

    public static void inputData(byte[] data, PixelFormat format, Size size, Rect region, boolean frontCamera,
            int orientation) {
    }

    public static void release() {
    }
}
