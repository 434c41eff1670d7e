// Stand-in for Bugly's crash report (com.tencent.bugly:crashreport). The served one sends a report
// to its own server as soon as it starts, so it is not used.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Takes the app's settings at start and reports nothing: there is no report server here.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        if (isDebug) {
            Log.d(TAG, "crash report for " + appId + " (not sent)");
        }
    }
}
