// Stand-in for CameraX (androidx.camera), a device this host does not have: no camera is ever found, so
// binding use cases fails as CameraX does when no camera matches, and captures report an error.
package androidx.camera.core;

/** A use of the camera (preview, analysis, capture) to bind to a lifecycle. */
public abstract class UseCase {
}
