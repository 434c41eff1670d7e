// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.core;

import java.nio.ByteBuffer;

/** One camera frame; plane 0 holds the luminance (Y) bytes, one per pixel. */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
