// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.core;

/** A point of the preview to focus on; the camera here has no focus to set. */
public class MeteringPoint {
}
