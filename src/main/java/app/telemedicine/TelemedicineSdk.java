package app.telemedicine;

import android.content.Context;

import app.config.c_2;
import app.call.engine.f_2;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.config.HHSDKOptions;

public class TelemedicineSdk {
    public static TelemedicineSdk instance;

    public static TelemedicineSdk getInstance() {
        if (instance == null) {
            synchronized (TelemedicineSdk.class) {
                if (instance == null) {
                    instance = new TelemedicineSdk();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean dev) {
        HHSDKOptions options = new HHSDKOptions("YOUR_SDK_PRODUCT_ID");
        options.isDebug = true;
        options.dev = dev;
        options.enableAddMember = AppConfig.isAddMemberEnabled(context);
        options.enableMultiCall = AppConfig.isMultiCallEnabled(context);
        options.messageTitle = AppConfig.getMessageTitle(context);
        options.enableMedical = AppConfig.isMedicalEnabled(context);
        options.enableActivate = AppConfig.isActivateEnabled(context);
        options.enableVipInfo = AppConfig.isVipInfoEnabled(context);
        options.enableAddMemberInDoc = AppConfig.isAddMemberInDocEnabled(context);
        options.enableCloseCamera = AppConfig.isCloseCameraEnabled(context);
        options.isCloseCameraCall = AppConfig.isCloseCameraCall(context);
        options.isCloseMoreFunc = AppConfig.isCloseMoreFunc(context);
        c_2 messageOptions = new c_2();
        messageOptions.a = AppConfig.isPlaySound(context);
        // Read but not applied to the message options
        AppConfig.getSoundRawId(context);
        AppConfig.isUseSoundUrl(context).booleanValue();
        messageOptions.b = AppConfig.isVibrate(context);
        options.messageOptions = messageOptions;
        HHDoctor.init(context, options);
    }

    public void login(Context context, String token, f_2 listener) {
        token = token != null ? token : "YOUR_USER_TOKEN";
        com.health.app.telemedicine.AppConfig.saveToken(context, token);
        HHDoctor.login(context, token, listener);
    }
}
