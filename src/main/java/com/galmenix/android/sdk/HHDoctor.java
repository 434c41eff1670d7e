package com.galmenix.android.sdk;

import android.content.Context;

import app.call.engine.CallNotifyListener;
import app.call.engine.ComponentLocator;
import app.call.engine.LoginCallback;
import app.call.engine.VideoNotification;
import app.sdk.SdkManager;
import app.sdk.session.SessionManager;
import app.sdk.session.TimInitializer;

import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.system.HHInitTime;
import com.galmenix.android.sdk.video.chat.TRTC;

/**
 * The telemedicine SDK's entry points for the host app.
 */
public class HHDoctor {
    /**
     * True while init runs; an invite that arrives meanwhile waits for it.
     */
    public static volatile boolean mainTaskLaunching;

    /**
     * Applies the options, sets up the call engine and IM, loads the product's remote config and
     * syncs the server time.
     */
    public static void init(Context context, HHSDKOptions options) {
        mainTaskLaunching = true;
        try {
            SdkManager.init(context, options);
            ComponentLocator.factory = (ctx, listener) -> {
                TRTC rtc = new TRTC(ctx);
                rtc.addRemoteListener(listener);
                return rtc;
            };
            TimInitializer.initTim(context);
            HHInitTime.syncTime(context, null);
        } finally {
            mainTaskLaunching = false;
        }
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

    /**
     * Calls a doctor for the signed-in user; the listener hears the call's progress.
     */
    public static void call(Context context, CallNotifyListener listener) {
        VideoNotification.setListener(listener);
        HHCall.create(context).call(CallType.all.getCode());
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }
}
