package com.galmenix.android.sdk;

import com.tencent.trtc.TRTCCloudDef;

/**
 * Video settings shared by the call screens: the remote frame size last seen, the encoder's
 * rotation and whether the gravity sensor turns the picture.
 */
public class VideoSetting {
    public static int videoWidth;
    public static int videoHeight;
    public static int encoderRotation;
    public static boolean gSensorEnabled;

    /**
     * Portrait 640x360 at 15 fps.
     */
    public static TRTCCloudDef.TRTCVideoEncParam getEncoderParam() {
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        param.videoFps = 15;
        return param;
    }
}
