/*
 * Keeps one process-wide instance. init creates it and writes the screen size into ScanConfig. The
 * calls run in order: init, openDriver, startPreview, then requestPreviewFrame and
 * requestAutoFocus as often as needed, then stopPreview and closeDriver. The previewing flag makes
 * frame and focus requests do nothing outside that preview span. getFramingRect reads the static
 * frame fields on first use and caches the rectangle.
 */
package com.neu.airchina.common.scan.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.neu.airchina.common.scan.decode.ScanConfig;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：打开、关闭相机，预览，对焦，以及取景框的位置。先init，再用get取得。
 */
public final class CameraManager {

    /**
     * 取景框的宽、高和上边距(px)，ViewfinderView按布局属性写入；宽未设置时与高相同
     */
    public static int frameWidth = -1;
    /**
     * Defaults to 0, which gives an empty framing rect if nothing has written it before the first
     * getFramingRect.
     */
    public static int frameHeight;
    public static int frameTop;

    /**
     * Stays null until init runs, so get returns null before then.
     */
    private static CameraManager cameraManager;

    private final PreviewCallback previewCallback = new PreviewCallback();
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    /**
     * 每次请求只取一帧预览，解码完再取下一帧
     */
    private final boolean useOneShotPreviewCallback = true;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;

    public static void init(Context context) {
        // Later init calls keep the first instance and the screen size it recorded.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ScanConfig.screenWidth = metrics.widthPixels;
        ScanConfig.screenHeight = metrics.heightPixels;
    }

    /**
     * 打开相机并把预览显示到holder上，相机打不开时抛出异常
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open opens the first back-facing camera and returns null when the device has
            // none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back-facing camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            // 相机横向出图，取长边最接近屏幕高度的预览尺寸
            Camera.Size best = null;
            // Picks the size whose width is closest to screen height. With height 1920 and sizes
            // 1920×1080 and 1280×720, the differences are 0 and 640, so 1920×1080 wins. Because of
            // the strict <, a tie keeps the earlier size.
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(size.width - ScanConfig.screenHeight)
                        < Math.abs(best.width - ScanConfig.screenHeight)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only when supported; otherwise the camera's default focus mode
            // stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            // 页面竖屏
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // A reopened camera starts with previewing false, so startPreview must run again
            // before frames or focus can be requested.
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The one-shot callback is removed before the preview stops. Both callbacks also lose
            // their handlers, so a frame or focus result still in flight posts nothing.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 取一帧预览交给handler，消息为message
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, message);
            // One-shot: only the next frame is delivered, so each further frame needs another
            // call.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * 对焦，完成后通知handler
     */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            try {
                // When autoFocus throws, the handler is cleared so no focus message is posted, and
                // the focus loop ends.
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // 不支持对焦的相机照常扫码
                autoFocusCallback.setHandler(null, 0);
            }
        }
    }

    /**
     * 取景框在扫码界面上的位置，相机未打开时为null
     */
    public Rect getFramingRect() {
        if (camera == null) {
            return null;
        }
        if (framingRect == null) {
            // With frameWidth -1, frameHeight 600 and screenWidth 1080, width is 600 and left is
            // 240, giving the rect (240, frameTop, 840, frameTop + 600).
            int width = frameWidth > 0 ? frameWidth : frameHeight;
            int left = (ScanConfig.screenWidth - width) / 2;
            // The result is cached for the lifetime of the instance, so later writes to the frame
            // fields no longer change it.
            framingRect = new Rect(left, frameTop, left + width, frameTop + frameHeight);
        }
        return framingRect;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    public boolean isUseOneShotPreviewCallback() {
        return useOneShotPreviewCallback;
    }

    public PreviewCallback getPreviewCallback() {
        return previewCallback;
    }

    public AutoFocusCallback getAutoFocusCallback() {
        return autoFocusCallback;
    }
}
