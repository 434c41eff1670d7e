// Stand-in for androidx.camera (CameraX, not served): the camera that zxing-lite scans with.
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean mFocusSuccessful;

    public FocusMeteringResult(boolean focusSuccessful) {
        mFocusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return mFocusSuccessful;
    }
}
