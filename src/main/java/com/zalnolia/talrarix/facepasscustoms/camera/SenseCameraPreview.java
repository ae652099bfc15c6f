/*
 * Hosts a SurfaceView that shows a camera preview sized to the preview's aspect ratio, and maps a
 * frame rectangle drawn over the view into coordinates on the camera's raw image. Starting the
 * preview needs two things that can arrive in any order: a camera from setCamera and a created
 * surface from the surface callback. Each of setCamera, surfaceCreated and onLayout calls
 * tryStartPreview, and whichever comes last actually starts the preview. The camera field is
 * shared by every method, and while it is null, layout, stop and release do nothing.
 */
package com.zalnolia.talrarix.facepasscustoms.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.io.IOException;

import camera.PreviewConfig;

/**
 * 相机View
 */
public class SenseCameraPreview extends ViewGroup {

    /**
     * Camera in use; null until setCamera supplies one and again after releaseCamera.
     */
    private PreviewConfig camera;
    private SurfaceView surfaceView;
    /**
     * True between surfaceCreated and surfaceDestroyed, while the SurfaceView's holder can be
     * handed to the camera.
     */
    private boolean surfaceReady;
    /**
     * Set when a camera is handed in and cleared only after its preview has started, so a failed
     * start stays pending and is retried by the next layout or surface creation.
     */
    private boolean cameraPending;
    private StartListener startListener;
    private Context context;
    /**
     * Last frame rectangle from mapRectToPreview, scaled into raw-image pixels but not yet rotated
     * or mirrored; null until that method runs.
     */
    public Rect previewRect = null;

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        cameraPending = false;
        surfaceReady = false;
        // The surface is the only child, and onLayout gives every child the same bounds.
        surfaceView = new SurfaceView(context);
        // Registering here lets surfaceReady follow the surface from its first creation onward.
        surfaceView.getHolder().addCallback(new PreviewSurfaceCallback());
        addView(surfaceView);
    }

    /**
     * 检测当前屏幕是否为竖屏
     */
    private boolean isPortrait() {
        int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return false;
            case Configuration.ORIENTATION_PORTRAIT:
                return true;
        }
        // Orientations other than the two handled, such as an undefined one, fall through to here
        // and are treated as landscape, so onLayout does not swap the preview size.
        return false;
    }

    /**
     * 尝试启动相机，启动条件相机未启动且surfaceView已创建
     */
    private void tryStartPreview() throws IOException, RuntimeException {
        // Both a newly set camera and a live surface are required; a call that arrives before
        // either one does nothing.
        if (cameraPending && surfaceReady) {
            camera.startPreview(surfaceView.getHolder());
            // Triggers onLayout so the surface is resized to the aspect ratio of the preview that
            // has just started.
            requestLayout();
            // Cleared only after startPreview returns, so if it throws, the flag stays set and a
            // later call tries again.
            cameraPending = false;
        }
    }

    /**
     * 将预览区域内的取景框坐标转换为原始图像上的坐标
     */
    public Rect mapRectToPreview(Rect previewRect) {

        // These values are used as case labels against camera.getRotation(); any other value
        // leaves the rectangle unrotated.
        final int orientationZero = 0;
        final int orientationNinety = 90;
        final int orientationOneEighty = 180;
        final int orientationTwoSeventy = 270;

        // 截取图像尺寸
        int width = getWidth();
        int height = getHeight();

        // 相机角度
        int rotation = camera.getRotation();

        // android框架坐标
        Rect rect = null;

        // 原始图像尺寸
        int previewWidth = camera.getPreviewSize().getWidth();
        int previewHeight = camera.getPreviewSize().getHeight();

        // 计算缩放系数
        float ratio_rect2nv21_w = 0f;
        float ratio_rect2nv21_h = 0f;
        // At 90 or 270 the image axes are swapped relative to the view, so the view width is
        // compared with the image height and the view height with the image width.
        if (rotation == orientationNinety || rotation == orientationTwoSeventy) {
            ratio_rect2nv21_w = (float) previewHeight / (float) width;
            ratio_rect2nv21_h = previewWidth;
        } else {
            ratio_rect2nv21_w = (float) previewWidth / (float) width;
            ratio_rect2nv21_h = previewHeight;
        }
        float ratio_rect2nv21_h2 = ratio_rect2nv21_h / (float) height;
        // The smaller of the two factors scales both axes, which keeps the rectangle's shape.
        // Example: view 1080x1440, camera 640x480 at rotation 90: 480/1080 ≈ 0.444 and 640/1440 ≈
        // 0.444, so a frame (108,144,972,1296) scales to (48,64,432,576).
        float ratio_rect2nv21 = ((ratio_rect2nv21_w < ratio_rect2nv21_h2) ? ratio_rect2nv21_w : ratio_rect2nv21_h2);

        // 变换坐标系
        this.previewRect = new Rect((int) (previewRect.left * ratio_rect2nv21 + 0.5F), (int) (previewRect.top * ratio_rect2nv21 + 0.5F), (int) (previewRect.right * ratio_rect2nv21 + 0.5F), (int) (previewRect.bottom * ratio_rect2nv21 + 0.5F));
        // The scaled rectangle rounds each edge by adding 0.5 before truncating and is also stored
        // in the previewRect field. This copy is the result for rotation 0, which no case below
        // changes.
        rect = new Rect(this.previewRect);
        switch (rotation) {
            case orientationNinety:
                // Continuing the example, (48,64,432,576) becomes (64, 480-432=48, 576,
                // 480-48=432).
                rect = new Rect(this.previewRect.top, previewHeight - this.previewRect.right, this.previewRect.bottom, previewHeight - this.previewRect.left);
                break;
            case orientationOneEighty:
                // At 180 both axes are flipped against the full image size.
                rect = new Rect(previewWidth - this.previewRect.right, previewHeight - this.previewRect.bottom, previewWidth - this.previewRect.left, previewHeight - this.previewRect.top);
                break;
            case orientationTwoSeventy:
                // At 270 the axes swap the other way, with x measured back from the image width.
                rect = new Rect(previewWidth - this.previewRect.bottom, this.previewRect.left, previewWidth - this.previewRect.top, this.previewRect.right);
                break;
        }

        // 前置摄像机时转换坐标
        if (camera.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            switch (rotation) {
                case orientationZero:
                case orientationOneEighty:
                    rect = new Rect(previewWidth - rect.right, rect.top, previewWidth - rect.left, rect.bottom);
                    break;
                case orientationNinety:
                case orientationTwoSeventy:
                    // In the example, (64,48,576,432) flips to (64, 480-432=48, 576, 480-48=432);
                    // it is unchanged because the box is centred on that axis.
                    rect = new Rect(rect.left, previewHeight - rect.bottom, rect.right, previewHeight - rect.top);
                    break;
            }
        }

        return rect;
    }

    /**
     * 释放Camera，并将其清空
     */
    public void releaseCamera() {
        // Nulling the field after release makes later stop and layout calls do nothing until
        // setCamera is called again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * 设置camera
     */
    public void setCamera(PreviewConfig cam) throws IOException, RuntimeException {
        // Passing null stops the current camera's preview before the reference is dropped; release
        // stays a separate call.
        if (null == cam) {
            stopCamera();
        }
        camera = cam;
        if (camera != null) {
            // Marks the new camera as waiting; if the surface already exists the preview starts
            // now, otherwise surfaceCreated starts it.
            cameraPending = true;
            tryStartPreview();
        }
    }

    /**
     * 停止Caera预览
     */
    public void stopCamera() {
        if (camera != null) {
            // Stopping does not set cameraPending, so layout will not restart this camera;
            // setCamera must be called again.
            camera.stop();
        }
    }

    /**
     * 在onLayout内对surfaceView执行layout操作
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (camera == null) {
            return;
        }

        // 1. 获取相机分辨率
        Size previewSize = camera.getPreviewSize();
        // Layout is skipped until the camera reports a preview size.
        if (previewSize == null) {
            return;
        }

        // 2. 计算预览图像的宽高
        int previewWidth = previewSize.getWidth();
        int previewHeight = previewSize.getHeight();
        // In portrait, width and height are swapped so the ratio below matches the view's
        // orientation.
        if (isPortrait()) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }

        // 3. 计算surfaceView的尺寸
        int width = r - l;
        int height = b - t;

        float wStandard = width;
        float hStandard = height;

        float previewRatio = previewWidth / (float) previewHeight;
        // The surface is enlarged in one dimension so that it covers the whole view at the preview
        // ratio. Example: 1280x720 in portrait gives 720/1280 = 0.5625; a 1080x1800 view has a
        // ratio of 0.6, which is larger, so the height becomes 1080/0.5625 = 1920.
        if (Float.compare(wStandard / hStandard, previewRatio) <= 0) {
            width = (int) (hStandard * previewRatio);
        } else {
            height = (int) (wStandard / previewRatio);
        }

        // 4. 对surfaceView设置layout
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            // Children are anchored at the top-left, so any enlargement from the step above
            // extends past the right or bottom edge.
            child.layout(0, 0, width, height);
        }

        try {
            // Only SecurityException and IOException are caught here; other runtime exceptions
            // from starting reach the layout caller.
            tryStartPreview();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置相机启动失败的回调函数
     */
    public void setStartListener(StartListener l) {
        // The listener is notified only from surfaceCreated; failures in setCamera or onLayout
        // don't reach it.
        startListener = l;
    }

    /**
     * SurfaceHolder.Callback回调
     */
    private class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        // 创建预览
        public void surfaceCreated(SurfaceHolder holder) {
            // Set before trying, so a camera handed in earlier starts now.
            surfaceReady = true;
            try {
                tryStartPreview();
            } catch (Exception e) {
                if (startListener != null) {
                    startListener.onStartFailed();
                }
            }
        }

        // 改变预览
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        // Surface已销毁
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing this makes tryStartPreview wait for the next surfaceCreated.
            surfaceReady = false;
        }
    }

    /**
     * 启动Camera
     */
    public interface StartListener {
        /**
         * 启动相机发生错误
         */
        void onStartFailed();
    }
}
