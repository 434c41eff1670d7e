/*
 * Reads and writes single values in named private SharedPreferences files, using one lazily
 * created shared instance. Each call opens the file by name again through getPrefs. Writes go
 * through apply, so the change is visible in memory at once and reaches disk later without
 * blocking the caller.
 */
package app.ui.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences: "file" names the preferences file and "key" the entry in it.
 * An unset string reads as "", an unset flag as false and an unset number as 0.
 */
public class PrefsHelper {
    public static PrefsHelper instance;

    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private SharedPreferences getPrefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String file, String key) {
        return getPrefs(context, file).getString(key, "");
    }

    public String getValue(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public void putString(Context context, String file, String key, String value) {
        getPrefs(context, file).edit().putString(key, value).apply();
    }

    public void putValue(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public void saveValue(Context context, String file, String key, boolean value) {
        getPrefs(context, file).edit().putBoolean(key, value).apply();
    }

    /**
     * Reads a flag written by saveValue under the same file and key; a key never written reads
     * false.
     */
    public boolean isPrivacyAgreed(Context context, String file, String key) {
        return getPrefs(context, file).getBoolean(key, false);
    }

    /**
     * A key never written reads 0, so a stored 0 and a missing entry look the same.
     */
    public long getLong(Context context, String file, String key) {
        return getPrefs(context, file).getLong(key, 0);
    }

    public void putLong(Context context, String file, String key, long value) {
        getPrefs(context, file).edit().putLong(key, value).apply();
    }
}
