/*
 * Opens the camera on the first startPreview, choosing the supported preview size nearest in pixel
 * area to the requested one, setting the display orientation from screen rotation and sensor
 * orientation, and attaching the frame callback. stop() only halts the preview and keeps the
 * camera for the next startPreview, while release() frees it so the next start opens and
 * configures it afresh. The Builder supplies the camera index and the requested size.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import java.io.IOException;
import java.util.List;

/**
 * 相机：按 Builder 给出的摄像头和预览分辨率打开 Camera，把预览画到 SurfaceHolder 上，帧交给 PreviewCallback
 */
public class PreviewConfig {

    private final Context context;
    /**
     * Used as a camera index by Camera.open and getCameraInfo; the Builder's default is the
     * CAMERA_FACING_BACK constant.
     */
    private final int cameraId;
    private Size previewSize;
    private Camera camera;
    /**
     * Stored so a callback given before the camera opens is attached when startPreview opens it.
     */
    private Camera.PreviewCallback previewCallback;
    /**
     * Stays 0 until the camera first opens and is computed only then, not on later startPreview
     * calls.
     */
    private int rotation;

    private PreviewConfig(Context context, int cameraId, Size previewSize) {
        this.context = context;
        this.cameraId = cameraId;
        this.previewSize = previewSize;
    }

    /**
     * Opens the camera on first use, with the supported preview size closest to the requested one,
     * turned to the screen's orientation.
     */
    public void startPreview(SurfaceHolder holder) throws IOException {
        // After stop() this block is skipped, so the still open camera keeps its earlier size and
        // rotation.
        if (camera == null) {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    // Compares pixel areas only: asking 640x480 (307200) with 800x600 and 640x360
                    // offered gives differences 172800 and 76800, so 640x360 wins; on a tie the
                    // earlier size stays.
                    if (best == null || Math.abs(size.width * size.height - previewSize.getWidth() * previewSize.getHeight())
                            < Math.abs(best.width * best.height - previewSize.getWidth() * previewSize.getHeight())) {
                        best = size;
                    }
                }
            }
            // With no supported list, the requested size stays and the camera parameters are left
            // untouched.
            if (best != null) {
                previewSize = new Size(best.width, best.height);
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
            }
            rotation = computeRotation();
            camera.setDisplayOrientation(rotation);
            camera.setPreviewCallback(previewCallback);
        }
        // Runs on every call, so a new holder can be attached to a camera that is already open.
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            // The camera stays open and its callback attached; only release() frees it.
            camera.stopPreview();
        }
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /**
     * The size asked for until the camera is open, then the one the camera uses.
     */
    public Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Degrees the preview is turned by to stand upright on the screen.
     */
    public int getRotation() {
        return rotation;
    }

    public int getFacing() {
        // cameraInfo queries the system on each call, so this works before the camera is opened.
        return cameraInfo().facing;
    }

    /**
     * Orientation of the camera sensor in degrees.
     */
    public int getCameraOrientation() {
        return cameraInfo().orientation;
    }

    private Camera.CameraInfo cameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    private int computeRotation() {
        int degrees = 0;
        // A context that is not an Activity is treated as an unrotated screen, 0 degrees.
        if (context instanceof Activity) {
            switch (((Activity) context).getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        Camera.CameraInfo info = cameraInfo();
        // The front camera is mirrored, so its turn is counted the other way.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front sensor 270 with screen 90: (270 + 90) % 360 = 0, then 360 - 0 = 360, and the
            // outer % 360 brings it back to 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Adding 360 keeps the result non-negative: back sensor 90 with screen 270 gives (90 - 270
        // + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    public static class Builder {
        private final Context context;
        private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        private Size previewSize = new Size(640, 480);

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCameraId(int cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public Builder setPreviewSize(int width, int height) {
            this.previewSize = new Size(width, height);
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(context, cameraId, previewSize);
        }
    }
}
