// Stand-in for Bugly's crash report (com.tencent.bugly:crashreport). The served one sends a report
// to its own server as soon as it starts, so it is not used.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Catches the crashes the app does not: each is written to files/bugly/crash-TIME.txt under the
 * app's data (the report that would be uploaded) and then handed on to the handler that was
 * there before.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "bugly");
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            record(dir, appId, thread, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        if (isDebug) {
            Log.d(TAG, "crash report on for " + appId + ", reports in " + dir);
        }
    }

    private static void record(File dir, String appId, Thread thread, Throwable throwable) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("app: " + appId);
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.w(TAG, "crash not recorded", e);
        }
    }
}
