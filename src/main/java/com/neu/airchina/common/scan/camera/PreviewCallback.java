/*
 * Delivers at most one preview frame per setHandler. It reads the preview size from the camera's
 * parameters when the frame arrives, posts the frame with that size, and forgets the handler.
 */
package com.neu.airchina.common.scan.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * 预览帧回调：每次请求把一帧交给设置的Handler(arg1宽，arg2高，obj为数据)
 */
public final class PreviewCallback implements Camera.PreviewCallback {

    private Handler previewHandler;
    private int previewMessage;

    public void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewHandler != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewHandler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
            // Dropping the handler means a later frame is ignored until CameraManager sets a
            // handler again.
            previewHandler = null;
        }
    }
}
