/*
 * Keeps one process-wide RemoteConfig in a static field and answers settings queries from it,
 * using built-in defaults when it is missing. loadRemoteData and fetchRemoteConfig send a request
 * through UserInfoRequest with SdkServiceConfig only while the field is null. Otherwise they
 * answer at once from the cached value. setConfig, updateConfig and clearConfig replace or drop
 * the cache, so the next load after clearConfig goes to the network again.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import android.content.Context;
import android.text.TextUtils;

import app.log.Logger;
import core.sdk.lib.base.data.net.request.UserInfoRequest;
import app.callback.Callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 存放远程数据
 */

public final class RemoteData {
    /**
     * Shared by every caller with no synchronization; null means the config has not been loaded
     * yet.
     */
    public static RemoteConfig currentConfig;

    public static RemoteConfig setConfig(RemoteConfig remoteConfig) {
        currentConfig = remoteConfig;
        return remoteConfig;
    }

    //当前切换医生时间(毫秒)
    public static long getChangeDoctorTimeMs() {
        // changeDoctorTime is taken as seconds, so 120 gives 120000 ms. Zero, a negative value or
        // no config gives the 180000 ms default.
        if (currentConfig != null && currentConfig.changeDoctorTime > 0) {
            return currentConfig.changeDoctorTime * 1000;
        } else {
            // If the given value is not good, will use default value for 3 * 60 * 1000;
            return 3 * 60 * 1000;
        }
    }

    public static RemoteConfig getConfig() {
        return currentConfig;
    }

    public static String getDoctorVideoBg() {
        // Each getter is checked in turn, so a missing config, a missing tvConfig or an empty
        // address all fall back to the fixed default image.
        if (getConfig() == null || getConfig().tvConfig() == null || TextUtils.isEmpty(getConfig().tvConfig().getDoctorVideoBg())){
            return "https://images.example/20220427-142812.png";
        }else {
            return getConfig().tvConfig().getDoctorVideoBg();
        }
    }

    public static void loadRemoteData(Context context, final Callback listener) {
        try {
            // A cached config skips the request and runs the callback synchronously on the
            // caller's thread.
            if (RemoteData.getConfig() != null) {
                if (listener != null) {
                    listener.run();
                }
                return;
            }
            UserInfoRequest.send(context, new SdkServiceConfig(), new Response.Listener<RemoteConfig>() {
                @Override
                public void onResponse(RemoteConfig response) {
                    // The response is cached before the callback runs, so the callback can read it
                    // through getConfig.
                    RemoteData.setConfig(response);
                    if (listener != null) {
                        listener.run();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            Logger.d("loadRemoteData error:" + e.getMessage());
        }
    }

    public static void fetch(Context context, final Callback listener) {
        loadRemoteData(context, listener);
    }

    public static boolean needAgreeProtocol() {
        return isNeedAuthProtocol();
    }

    public static void fetchRemoteConfig(Context context, final Response.Listener<RemoteConfig> listener,
                                         Response.ErrorListener error) {
        // Unlike loadRemoteData, this passes the caller's listeners straight to the request and
        // does not cache the response; the caller must call setConfig or updateConfig to keep it.
        if (currentConfig == null) {
            UserInfoRequest.send(context, new SdkServiceConfig(), listener, error);
        } else if (listener != null) {
            listener.onResponse(currentConfig);
        }
    }

    public static boolean isNeedAuthProtocol(){
        return currentConfig != null && currentConfig.jsonConfig() != null && currentConfig.jsonConfig().needAuthProtocol;
    }

    public static void updateConfig(RemoteConfig config) {
        // Null is ignored so an empty result cannot wipe a loaded config; clearConfig is the way
        // to drop it.
        if (config != null) {
            currentConfig = config;
        }
    }

    public static void clearConfig() {
        currentConfig = null;
    }
}
