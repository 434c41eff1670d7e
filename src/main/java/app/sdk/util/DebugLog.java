/*
 * Writes debug text at error level under the OkHttp tag, only while debugLogging is on.
 */
package app.sdk.util;

import android.util.Log;

public class DebugLog {
    public static boolean debugLogging = false;

    public static void logDebug(String info){
        if (debugLogging){
            Log.e("OkHttp",info);
        }
    }
}
