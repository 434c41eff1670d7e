/*
 * Configures and starts the HHDoctor SDK from AppConfig settings, then logs users in through it.
 * The single instance comes from getInstance, created lazily under a class lock. init copies each
 * AppConfig flag into HHSDKOptions and a nested MessageOptions before calling HHDoctor.init. login
 * saves the token through AppConfig before handing it to HHDoctor.login.
 */
package app.telemedicine;

import android.content.Context;

import app.config.MessageOptions;
import app.call.engine.LoginCallback;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.config.HHSDKOptions;

public class TelemedicineSdk {
    public static TelemedicineSdk instance;

    public static TelemedicineSdk getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two racing threads from each creating one.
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
        // Debug mode is forced on in every case, while dev follows the argument.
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
        // Only the sound and vibrate flags are copied from AppConfig into the message options.
        MessageOptions messageOptions = new MessageOptions();
        messageOptions.playSound = AppConfig.isPlaySound(context);
        // Read but not applied to the message options
        AppConfig.getSoundRawId(context);
        AppConfig.isUseSoundUrl(context).booleanValue();
        messageOptions.vibrate = AppConfig.isVibrate(context);
        options.messageOptions = messageOptions;
        HHDoctor.init(context, options);
    }

    public void login(Context context, String token, LoginCallback listener) {
        // A null token becomes the fixed literal, so AppConfig never stores null.
        token = token != null ? token : "YOUR_USER_TOKEN";
        AppConfig.saveToken(context, token);
        HHDoctor.login(context, token, listener);
    }
}
