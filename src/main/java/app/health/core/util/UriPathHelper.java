/*
 * Answers a file Uri from the Uri itself and any other Uri by asking its content provider for the
 * media DATA column. It works through a single instance created on first use.
 */
package app.health.core.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a content or file Uri; null when the provider does not know one.
 */
public class UriPathHelper {
    public static UriPathHelper instance;

    public static UriPathHelper getInstance() {
        if (instance == null) {
            synchronized (UriPathHelper.class) {
                if (instance == null) {
                    instance = new UriPathHelper();
                }
            }
        }
        return instance;
    }

    public String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path, so no provider is queried.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every return, including the case where it is
        // empty.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }
}
