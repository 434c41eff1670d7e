// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.core;

/** A use of the camera bound to a lifecycle: a preview or a frame analysis. */
public abstract class UseCase {
}
