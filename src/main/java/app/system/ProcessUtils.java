/*
 * Finds the current process name, chiefly to tell the app's main process from its secondary ones.
 * getProcessName first reads the name from /proc/<pid>/cmdline and, only when that read returns
 * null, falls back to polling ActivityManager. isMainProcess compares that name with the package
 * name, and isCurrentUser compares a user id with the one in UserSession.
 */
package app.system;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

import app.user.UserSession;

public final class ProcessUtils {

    /**
     * Reads ISO-8859-1 so each byte maps to one char, stopping at the first zero byte or end of
     * file; cmdline separates arguments with zero bytes, so only the process name is kept. Any
     * exception gives null, an empty file an empty string.
     */
    public static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            String pid = "/proc/" + android.os.Process.myPid() + "/cmdline";
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(pid), "iso-8859-1"));
            StringBuilder cmdline = new StringBuilder();
            int c;
            while ((c = reader.read()) > 0) {
                cmdline.append((char) c);
            }
            return cmdline.toString();
        } catch (Exception e) {
            // ignore it
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The main process name equals the package name: for package pkg, a process named pkg:remote
     * returns false. A null context returns false.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) return false;
        // 主进程没有“:”标记
        String currentPackageName = context.getApplicationContext().getPackageName();
        String processName = getProcessName(context);
        return currentPackageName.equals(processName);
    }

    public static String getProcessName(Context context) {
        String cmdline = readProcessCmdline();
        // Only a null read falls back; an empty string is returned as is.
        return cmdline == null ? getProcessNameFromActivityManager(context) : cmdline;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches when UserSession returns no
     * user id.
     */
    public static boolean isCurrentUser(Context context, String userId) {
        return TextUtils.equals(userId, UserSession.getUserId(context));
    }

    /**
     * Returns null only when the service is unavailable; otherwise it polls every 100 ms until its
     * own pid appears with a non-empty name, blocking the caller until then.
     */
    public static String getProcessNameFromActivityManager(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) return null;
        String processName = null;

        while (true) {
            List runningApps = am.getRunningAppProcesses();
            if (runningApps != null) {
                Iterator iterator = runningApps.iterator();

                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            } else {
                try {
                    // An interrupt is printed and polling continues.
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
