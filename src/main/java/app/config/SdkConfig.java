/*
 * Process-wide SDK settings kept in static fields with defaults, filled in one pass by
 * applyOptions from HHSDKOptions and read through the fields or small accessors. Device-type
 * checks treat a null deviceType as NORMAL and write NORMAL back. Some checks combine settings:
 * evaluation is off on TV devices whatever openEvaluation says, and the TV QR code is shown only
 * on TV devices with showTvQr set. Fields keep their declared defaults until applyOptions or a
 * setter changes them.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.HHSDKOptions;

public class SdkConfig {
    /**
     * Kept when setSdkProductId gets null or empty; shareInvite puts it into invite paths.
     */
    public static String sdkProductId = "3001";
    /**
     * Can be set to null directly; the device-type accessors reset null to NORMAL.
     */
    public static DeviceType deviceType = DeviceType.NORMAL;
    // 是否是开发模式
    public static boolean devMode;
    // 是否调试模式
    public static boolean debugMode;
    // 默认使用前置摄像头
    public static boolean videoDefaultFrontCamera = true;
    //扩展字段字符串
    public static String extensionString;
    //是否开启评价
    public static boolean openEvaluation = true;
    // 是否使用自定义铃声
    public static boolean customRingSound;
    //添加家人
    public static boolean enableAddMember = true;
    //开启多方通讯
    public static boolean enableMultiCall = false;
    //是否允许视屏全屏操作
    public static boolean enableVideoFullScreen = false;
    //是否允许激活
    public static boolean enableActivate = true;
    /**
     * Defaults to true; applyOptions copies it from options.enableMedical.
     */
    public static boolean enableMedical = true;
    //是否启用自定义视频大小
    public static boolean enableCustomPreviewSize = false;
    //是否启用vip信息
    public static boolean enableVipInfo = true;
    //是否启用家人添加
    public static boolean enableAddMemberInDoc = true;
    //是否启用TV标语
    public static boolean enableTvSlogan = false;
    //是否启用关闭视频
    public static boolean enableCloseCamera = false;
    //是否默认关闭视频通话
    public static boolean closeCameraCall = false;
    //方向
    public static int orientation = 3;
    //允许呼叫错误提示
    public static boolean enableCallErrorToast = true;
    public static boolean enableCallToastFlag = false;
    //是否使用STREAM_MUSIC模式
    public static boolean useSoundStreamMusic = false;
    //消息选项
    public static MessageOptions messageOptions;
    //是否隐藏摄像头
    public static boolean hiddenCamera = false;
    //是否展示二维码
    public static boolean showTvQr = false;

    /**
     * Null until applyOptions stores the options' context.
     */
    public static Context applicationContext = null;

    /**
     * Null until applyOptions copies options.mCompanySloganTip.
     */
    public static String companySlogan;

    public static String messageTitle;
    //设置音频采样率
    public static String audioSampleEx = null;
    //音频质量
    public static int audioQuality = -1;
    //外放音量调节
    public static int bgVolume = -1;

    public static void disableDevMode() {
        devMode = false;
    }

    /**
     * Repairs a null deviceType to NORMAL first, so callers never receive null.
     */
    public static DeviceType getDeviceType() {
        if (deviceType == null) {
            deviceType = DeviceType.NORMAL;
        }
        return deviceType;
    }

    public static String getExtensionString() {
        return extensionString;
    }

    /**
     * Each getDeviceType call returns the repaired value, so a null deviceType counts as NORMAL
     * and gives false.
     */
    public static boolean isSoundOrTv() {
        return getDeviceType() == DeviceType.SOUND || getDeviceType() == DeviceType.TV;
    }

    /**
     * True only when the device type is TV and showTvQr is set.
     */
    public static boolean isTvQrShown() {
        return isTvDevice() && showTvQr;
    }

    public static boolean isSoundDevice() {
        if (deviceType == null) {
            deviceType = DeviceType.NORMAL;
        }
        return deviceType == DeviceType.SOUND;
    }

    public static boolean isTvDevice() {
        if (deviceType == null) {
            deviceType = DeviceType.NORMAL;
        }
        return deviceType == DeviceType.TV;
    }

    /**
     * TV devices always get false; other devices get openEvaluation.
     */
    public static boolean isEvaluationEnabled() {
        if (SdkConfig.isTvDevice()) return false;
        return openEvaluation;
    }

    public static boolean isDevMode() {
        return devMode;
    }

    public static void enableDevMode() {
        devMode = true;
    }

    public static void setExtensionString(String extString) {
        extensionString = extString;
    }

    public static void setOpenEvaluation(boolean enable) {
        openEvaluation = enable;
    }

    /**
     * Null or empty ids are ignored, keeping the previous id, such as the default when options
     * supply none.
     */
    public static void setSdkProductId(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            sdkProductId = productId;
        }
    }

    public static String getSdkProductId() {
        return sdkProductId;
    }

    //本地视频旋转角度
    public static int localRenderRotation = 0;

    // TV 照片二维码尺寸
    public static int tvPhotoQrSize = -1;

    /**
     * Options must be non-null since their fields are read directly. Most fields are overwritten
     * unconditionally, so each takes the options' value even if the caller never changed it; only
     * deviceType waits for a non-null value and the product id for a non-empty one.
     */
    public static void applyOptions(HHSDKOptions options) {
        // dev toggles devMode both ways, so a later call with dev false turns it off again.
        if (options.dev) enableDevMode();
        else disableDevMode();
        setSdkProductId(options.getSdkProductId());
        debugMode = options.isDebug;
        if (options.mDeviceType != null) deviceType = options.mDeviceType;
        orientation = options.mOrientation;
        boolean isOpenCamera = options.isOpenCamera;
        customRingSound = options.useCustomRingSound;
        setOpenEvaluation(options.isOpenEvaluation);
        //默认打开前置摄像头
        videoDefaultFrontCamera = options.videoDefaultFrontCamera;
        int deviceDefaultRotation = options.deviceDefaultRotation;//本地视频流旋转角度
        boolean enableVideoRotateInRending = options.enableVideoRotateInRending;
        boolean enablePush = options.enablePush;//使用推送
        //允许错误提示
        enableCallErrorToast = options.enableCallErrorToast;
        boolean useSampleRate16K_HZ = options.useSampleRate16K_HZ;
        boolean useSampleRate48K_HZ = options.useSampleRate48K_HZ;
        //使用STREAM_MUSIC模式
        useSoundStreamMusic = options.useSoundStreamMusic;
        boolean enableHighQualityMusic = options.enableHighQualityMusic;
        boolean enableEffectAcousticEchoCanceler = options.enableEffectAcousticEchoCanceler;
        localRenderRotation = options.localRenderRotation;
        //允许添加家人
        enableAddMember = options.enableAddMember;
        //允许多方通讯
        enableMultiCall = options.enableMultiCall;
        //公司标语
        companySlogan = options.mCompanySloganTip;
        //自定义消息中心标题
        messageTitle = options.messageTitle;
        //扩展字段
        setExtensionString(options.mExtensionString);

        //允许视频开启全屏
        enableVideoFullScreen = options.enableVideoFullScreen;
        //允许激活
        enableActivate = options.enableActivate;
        enableMedical = options.enableMedical;
        //消息选项
        messageOptions = options.messageOptions;
        //是否允许自定义视频大小
        enableCustomPreviewSize = options.enableCustomPreviewSize;
        //VIP信息
        enableVipInfo = options.enableVipInfo;
        //是否启用家人添加
        enableAddMemberInDoc = options.enableAddMemberInDoc;
        //是否启用TV标语
        enableTvSlogan = options.enableTvSlogan;
        //是否允许关闭摄像头
        enableCloseCamera = options.enableCloseCamera;
        //是否默认关闭摄像头
        closeCameraCall = options.isCloseCameraCall;

        SenderConfig senderConfig = options.mSenderConfig;
        String senderName = senderConfig != null ? senderConfig.getSenderId() : null;
        boolean isCloseRealNameInVideo = options.isCloseRealNameInVideo;//视频界面是否关闭真实姓名
        boolean isCloseMoreFunc = options.isCloseMoreFunc;//是否关闭更多功能
        hiddenCamera = options.isHiddenCamera;
        // Replaced on every call, including with null.
        applicationContext = options.applicationContext;
        showTvQr = options.isShowTVQr;
        audioSampleEx = options.audioSampleEx;
        audioQuality = options.audioQuality;
        bgVolume = options.bgVolume;
        // Assigns a field declared below this method; static fields are initialised before any
        // static method runs, so declaration order does not matter.
        showInviteInVideo = options.showInviteInVideo;
        tvPhotoQrSize = options.tvPhotoQrSize;
    }

    public static String getSdkVersion() {
        return "3.1.8";
    }

    /**
     * Defaults to true; applyOptions overwrites it from options.showInviteInVideo.
     */
    public static boolean showInviteInVideo = true;

}
