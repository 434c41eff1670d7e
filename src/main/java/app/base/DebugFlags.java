/*
 * Keeps SDK-wide settings in static fields that any class reads directly. The setters only store
 * values; init fixes the context and the test flags. init copies dev into isTest and isTestEnv
 * once, so dev must be set before init or the two stay false.
 */
package app.base;

import android.content.Context;

import app.sdk.util.DebugLog;
import app.user.UserSession;

/**
 * Process-wide SDK state set at init: environment, product, device and versions.
 */
public class DebugFlags {
    public static boolean debug;
    public static boolean dev;
    public static boolean configured;
    // both name the test environment (dev)
    public static boolean isTest;
    public static boolean isTestEnv;
    public static Context context;
    public static String sdkProductId;
    public static String coopId;
    public static String imei;
    public static String sdkVersion;
    public static String version;
    // server time minus device time, in ms
    public static long timeDiff;

    public static void init(Context ctx) {
        // Storing the application context rather than the caller's keeps this static field from
        // holding an Activity alive.
        context = ctx.getApplicationContext();
        isTest = dev;
        isTestEnv = dev;
    }

    public static void setProductId(String productId) {
        sdkProductId = productId;
    }

    public static String getSdkProductId() {
        return sdkProductId;
    }

    public static void setCoopId(String id) {
        coopId = id;
    }

    public static void setImei(String value) {
        imei = value;
    }

    public static void setSdkVersion(String value) {
        sdkVersion = value;
    }

    public static void setVersion(String value) {
        version = value;
    }

    public static void enableDebug() {
        debug = true;
        // Also switches on DebugLog's output, so one call sets both flags; nothing here sets them
        // back to false.
        DebugLog.debugLogging = true;
    }

    public static void setTimeDiff(long diff) {
        timeDiff = diff;
    }

    public static String getUserToken() {
        // Before init the context is null, and the token is then the empty string, not null.
        return context == null ? "" : UserSession.getUserToken(context);
    }
}
