// Stand-in for the Ali cloud push SDK (not served): registers this install and gives it a device id.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * The device id is made once per install and kept in the app's preferences; register() reports it
 * on the main thread, or fails when init was never called.
 */
public class PushServiceFactory {
    private static final String PREFS = "push_stand_in";
    private static Context appContext;
    private static String deviceId = "";
    private static int logLevel;

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (appContext == null) {
                    callback.onFailed("-1", "push not initialised");
                } else {
                    if (logLevel > 0) {
                        Log.d("PushStandIn", "registered " + deviceId);
                    }
                    callback.onSuccess(deviceId);
                }
            });
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    };

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        deviceId = prefs.getString("device_id", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", deviceId).apply();
        }
    }

    public static void init(PushInitConfig config) {
        init(config.application);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
