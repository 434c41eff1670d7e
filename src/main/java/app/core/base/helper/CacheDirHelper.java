/*
 * A single instance, created on first use, returns a path string. It prefers the external cache
 * and falls back to the internal one.
 */
package app.core.base.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's cache folder: on the external storage while it is mounted, else the internal one.
 */
public class CacheDirHelper {
    public static CacheDirHelper instance;

    public static CacheDirHelper getInstance() {
        if (instance == null) {
            synchronized (CacheDirHelper.class) {
                if (instance == null) {
                    instance = new CacheDirHelper();
                }
            }
        }
        return instance;
    }

    public String getCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null even while the state reads mounted; the next
            // check covers that case.
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            // The internal cache is used when storage is not mounted and also when the external
            // lookup returned null.
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    public String getCachePath(Context context) {
        return getCacheDir(context);
    }
}
