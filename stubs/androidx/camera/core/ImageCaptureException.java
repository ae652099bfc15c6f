// Stand-in for CameraX (androidx.camera), a device this host does not have: no camera is ever found, so
// binding use cases fails as CameraX does when no camera matches, and captures report an error.
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
