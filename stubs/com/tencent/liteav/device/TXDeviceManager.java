package com.tencent.liteav.device;

/**
 * Stand-in for TRTC's device manager: a front and a rear camera (the torch is on the rear one
 * only).
 */
public class TXDeviceManager {
    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone,
        TXAudioRouteEarpiece
    }

    boolean frontCamera = true;
    boolean torchOn;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        if (frontCamera) torchOn = false;
        return 0;
    }

    /**
     * Fails (false) on the front camera, which has no torch.
     */
    public boolean enableCameraTorch(boolean enable) {
        if (frontCamera) return false;
        torchOn = enable;
        return true;
    }

    public boolean isCameraTorchOn() {
        return torchOn;
    }

    public int setAudioRoute(TXAudioRoute route) {
        return 0;
    }
}
