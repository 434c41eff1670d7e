package com.galmenix.android.sdk;

import android.content.Context;

import app.call.engine.LoginCallback;
import app.sdk.SdkManager;
import app.sdk.session.SessionManager;

import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.module.system.HHInitTime;

/**
 * The telemedicine SDK's entry points for the host app.
 */
public class HHDoctor {

    /**
     * Applies the options, loads the product's remote config and syncs the server time.
     */
    public static void init(Context context, HHSDKOptions options) {
        SdkManager.init(context, options);
        HHInitTime.syncTime(context, null);
    }

    /**
     * Signs the user of this token in to the SDK and to IM.
     */
    public static void login(Context context, String token, LoginCallback callback) {
        SessionManager.getInstance().loginWithToken(context, token, callback);
    }

    /**
     * Opens the SDK's home page (the message centre) for the signed-in user.
     */
    public static void message(Context context) {
        SdkManager.openHomePage(context, null);
    }
}
