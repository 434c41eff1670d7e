/*
 * A mutable settings holder for the SDK. The caller builds one with a product id and then sets the
 * public fields directly. Each field has its declared default, and the product id can only be read
 * after construction. defaultSoundOption gives a preset for sound devices.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

import app.config.MessageOptions;
import app.config.SenderConfig;

public class HHSDKOptions {
    public boolean isDebug = false;
    public boolean isOpenCamera = true;
    public int mOrientation = 3;
    public DeviceType mDeviceType;
    public String mImei;
    public String mCoopId;
    public boolean dev = false;
    public String mExtensionString;
    public boolean useCustomRingSound = false;
    public boolean videoDefaultFrontCamera = true;
    public SenderConfig mSenderConfig;
    public boolean enablePush = true;
    public boolean enableCallErrorToast = true;
    /**
     * The field is still read and written like the others. The annotation only adds a compile-time
     * warning for code that uses it.
     */
    @Deprecated
    public int deviceDefaultRotation = 0;
    public boolean enableVideoRotateInRending = true;
    //设置使用16K采样率
    public boolean useSampleRate16K_HZ = false;
    public boolean useSampleRate48K_HZ = false;
    public boolean useSoundStreamMusic = false;
    public boolean enableHighQualityMusic = false;
    public boolean enableEffectAcousticEchoCanceler = true;
    public int localRenderRotation = 0;
    public boolean isOpenEvaluation = true;
    public boolean enableAddMember = true;
    public boolean enableAddMemberInDoc = true;
    public boolean enableMultiCall = false;
    public boolean enableVideoFullScreen = false;
    public boolean enableActivate = true;
    public boolean enableMedical = true;
    public String mCompanySloganTip;
    public boolean enableCustomPreviewSize = false;
    public boolean enableVipInfo = true;
    public boolean enableTvSlogan = false;
    public boolean enableCloseCamera = false;
    public boolean isCloseCameraCall = false;
    public boolean isCloseRealNameInVideo = false;
    public boolean isCloseMoreFunc = false;
    public boolean isHiddenCamera = false;
    /**
     * This starts as null, and neither the constructor nor defaultSoundOption sets it.
     */
    public Context applicationContext = null;
    public HHPushConfig pushConfig;
    public boolean isShowTVQr = false;
    public String audioSampleEx = null;
    public int audioQuality = -1;
    public String messageTitle;
    public MessageOptions messageOptions;
    public int bgVolume = -1;
    public boolean showInviteInVideo = true;
    public int tvPhotoQrSize = -1;
    /**
     * Only the constructor assigns this. There is no setter, so the value stays fixed for the life
     * of the object.
     */
    private String sdkProductId;

    public HHSDKOptions(String sdkProductId){
        this.sdkProductId = sdkProductId;
    }
    /**
     * This starts from the constructor's defaults and overrides exactly three fields: the camera
     * off, orientation 0 and device type SOUND. Every other field, including mDeviceType's usual
     * null, dev and enablePush, keeps the value declared above, apart from the device type set
     * here.
     */
    public static HHSDKOptions defaultSoundOption(String sdkProductId){
        HHSDKOptions options = new HHSDKOptions(sdkProductId);
        options.isOpenCamera = false;
        options.mOrientation = 0;
        options.mDeviceType = DeviceType.SOUND;
        return options;
    }

    public String getSdkProductId() {
        return sdkProductId;
    }
}
