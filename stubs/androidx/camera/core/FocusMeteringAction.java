// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.core;

public final class FocusMeteringAction {
    private final MeteringPoint mPoint;

    FocusMeteringAction(MeteringPoint point) {
        mPoint = point;
    }

    public MeteringPoint getMeteringPoint() {
        return mPoint;
    }

    public static class Builder {
        private final MeteringPoint mPoint;

        public Builder(MeteringPoint point) {
            mPoint = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(mPoint);
        }
    }
}
