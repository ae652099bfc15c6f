/*
 * Passes one focus result to a Handler. onAutoFocus posts the stored message with the success flag
 * as obj after 1500 ms, then forgets the handler. Another report needs a new setHandler.
 */
package com.neu.airchina.common.scan.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * 对焦完成后隔一段时间通知设置的Handler，由它再次请求对焦
 */
public final class AutoFocusCallback implements Camera.AutoFocusCallback {

    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private Handler autoFocusHandler;
    private int autoFocusMessage;

    public void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (autoFocusHandler != null) {
            autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success),
                    AUTO_FOCUS_INTERVAL_MS);
            // Clearing the handler makes any extra callback for the same request post nothing.
            autoFocusHandler = null;
        }
    }
}
