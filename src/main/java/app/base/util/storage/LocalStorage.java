/*
 * Wraps one private SharedPreferences file in static calls that still answer before init: reads
 * give "" and writes are skipped.
 */
package app.base.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key/value store. init(context) must run before the first get or put.
 */
public class LocalStorage {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        // Only the first call with a non-null context opens the file; later calls leave it as it
        // is.
        if (preferences == null && context != null) {
            preferences = context.getApplicationContext().getSharedPreferences("hh_sdk_storage", Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key) {
        return preferences == null ? "" : preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        if (preferences != null) {
            // apply makes the value visible to getString at once, while the disk write happens
            // later in the background.
            preferences.edit().putString(key, value).apply();
        }
    }
}
