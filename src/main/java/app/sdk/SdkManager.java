/*
 * Static entry points that validate SDK options, copy them into SdkConfig and DebugFlags, then
 * clear and reload remote configuration; the remaining methods are thin pass-throughs to URL
 * building, view creation, home routing and version settings. init runs applyOptions and
 * DebugFlags.init before it clears and loads remote data.
 */
package app.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.base.DebugFlags;
import app.call.state2.ViewProvider;
import app.config.SdkConfig;
import app.webutil.WebUrlBuilder;

import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.config.Version;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;

/**
 * SdkManager - SDK entry points
 */
public class SdkManager {

    // ==================== Static Fields ====================
    public static boolean enabled;

    // ==================== Static Methods ====================

    public static String getSdkVersion() {
        return SdkConfig.getSdkVersion();
    }

    /**
     * Builds a record list URL with the flag set to TRUE; getStringUncached makes the same call
     * with FALSE.
     */
    public static String getStringCached(Context context, String str) {
        return WebUrlBuilder.getRecordListUrl(context, str, Boolean.TRUE);
    }

    public static View createLoadingView() {
        return ViewProvider.getProviderView();
    }

    public static String getStringWithDefault(Context context, String str, String fallback) {
        return WebUrlBuilder.getRecordDetailUrl(context, str, fallback);
    }

    public static String getStringUncached(Context context, String str) {
        return WebUrlBuilder.getRecordListUrl(context, str, Boolean.FALSE);
    }

    public static void init(Context context, HHSDKOptions hHSDKOptions) {
        // Rejects missing options or an empty product id before any state is touched; this
        // exception is thrown outside the try, so it reaches the caller, while failures in the
        // later steps are only logged.
        if (hHSDKOptions == null || TextUtils.isEmpty(hHSDKOptions.getSdkProductId())) {
            throw new IllegalArgumentException("productId is null");
        }

        try {
            Log.i("HH", "init");
            applyOptions(hHSDKOptions);
            DebugFlags.init(context);
            // Clears stored remote config before loading again, with a null second argument to the
            // load.
            RemoteData.clearConfig();
            RemoteData.loadRemoteData(context, null);
        } catch (Exception e) {
            Log.e("HH", e.toString());
        }
    }

    public static void applyOptions(HHSDKOptions hHSDKOptions) {
        // Null options are a no-op here, unlike init, which throws.
        if (hHSDKOptions == null) {
            return;
        }
        SdkConfig.applyOptions(hHSDKOptions);
        DebugFlags.debug = hHSDKOptions.isDebug;
        DebugFlags.setProductId(hHSDKOptions.getSdkProductId());
        DebugFlags.dev = hHSDKOptions.dev;
        DebugFlags.configured = true;
        // An empty coop id leaves any earlier value in DebugFlags untouched, whereas the IMEI is
        // always overwritten, even with null or empty.
        if (!TextUtils.isEmpty(hHSDKOptions.mCoopId)) {
            DebugFlags.setCoopId(hHSDKOptions.mCoopId);
        }
        DebugFlags.setImei(hHSDKOptions.mImei);
        DebugFlags.setSdkVersion(SdkConfig.getSdkVersion());
        DebugFlags.setVersion(Version.getVersion());
        if (DebugFlags.debug) {
            DebugFlags.enableDebug();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void openHomePage(Context context, HHCall.CallListener callback) {
        SDKRoute.home(context, callback);
    }

    public static void setVersionName(String versionName) {
        SdkConfig.setExtensionString(versionName);
    }

    public static void setEnabled(boolean enabled) {
        SdkManager.enabled = enabled;
    }
}
