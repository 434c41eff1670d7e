/*
 * Writes messages to Logcat under the HH tag, except i, which takes the caller's tag.
 */
package app.log;

import android.util.Log;

/**
 * The SDK's log, under the tag "HH".
 */
public class Logger {
    public static final String TAG = "HH";

    public static void d(String msg) {
        // String.valueOf logs a null message as "null" instead of passing null on to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
