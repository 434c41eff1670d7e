// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.core;

/** Turns a touch on the preview (view pixels) into a normalised metering point. */
public abstract class MeteringPointFactory {

    public final MeteringPoint createPoint(float x, float y) {
        float[] normalised = convertPoint(x, y);
        return new MeteringPoint(normalised[0], normalised[1]);
    }

    protected abstract float[] convertPoint(float x, float y);
}
