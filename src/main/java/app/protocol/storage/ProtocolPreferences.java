/*
 * Stores one string, the agreement version the user agreed to, in its own preferences file;
 * ProtocolHelper reads it before fetching.
 */
package app.protocol.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The version of the agreement the user last agreed to.
 */
public class ProtocolPreferences {
    public static final String FILE = "hh.sdk.protocol";
    public static final String KEY_VERSION = "protocol.version";

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveProtocolVersion(Context context, String version) {
        preferences(context).edit().putString(KEY_VERSION, version).apply();
    }

    public static String getProtocolVersion(Context context) {
        // Until something is saved this returns the empty string, so any non-empty version from
        // the server counts as newer.
        return preferences(context).getString(KEY_VERSION, "");
    }
}
