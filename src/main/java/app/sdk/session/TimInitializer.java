/*
 * Restarts the IM SDK and wires its events into the session code. A kicked-offline event goes to
 * KickedOfflineNotifier and a statistics report, and an expired signature triggers the token
 * relogin. After init, the method swaps in the shared custom-message listener, starts the
 * automatic IM login and initializes the message router.
 */
package app.sdk.session;

import android.content.Context;

import app.base.util.ParamMapBuilder;
import app.stats.PointSender;

import app.log.Logger;

import com.galmenix.android.sdk.tim.HHTimCustomMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TimInitializer {
    public static HHTimCustomMsgListener listener;
    /**
     * Creates the listener once with the first context given, so later contexts are ignored.
     */
    public static HHTimCustomMsgListener getListener(Context context) {
        synchronized (TimInitializer.class) {
            if (listener == null) {
                listener = new HHTimCustomMsgListener(context);
            }
        }
        return listener;
    }
    public static void initTim(final Context context) {
        try {
            // Uninitializing first means a repeated initTim starts from a fresh SDK state.
            V2TIMManager.getInstance().unInitSDK();
            V2TIMManager.getInstance().initSDK(context, 0 /* TIM SDKAppID */, new V2TIMSDKConfig(), new V2TIMSDKListener() {
                @Override
                public void onConnectFailed(int code, String error) {
                    Logger.d("TIM:onDisconnected");
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                }

                @Override
                public void onConnecting() {
                    super.onConnecting();
                }

                @Override
                public void onKickedOffline() {
                    Logger.d("user onForceOffline");
                    KickedOfflineNotifier.notifyKickedOffline();
                    PointSender.sendStatistics(context, ParamMapBuilder.mapOf("action", "onForceOffline"));
                }

                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    super.onSelfInfoUpdated(info);
                }

                @Override
                public void onUserSigExpired() {
                    Logger.d("user onUserSigExpired");
                    SessionManager.autoLoginWhenSigExpired(context);
                    PointSender.sendStatistics(context, ParamMapBuilder.mapOf("action", "onUserSigExpired"));
                }
            });

            // Removing before adding keeps the one shared listener from being registered twice
            // when initTim runs again.
            if (listener != null) {
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
            }
            V2TIMManager.getMessageManager().addAdvancedMsgListener(getListener(context));
            // Runs after SDK init and listener setup, so the auto login works on the newly
            // configured SDK.
            SessionManager.getInstance().autoLogin(context);
            MessageRouter.getInstance(context).init();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }
}
