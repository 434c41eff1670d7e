package lib.sdk.android.core.utils.common;

import android.content.Context;
import android.graphics.Bitmap;

import app.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Files the SDK writes for itself.
 */
public class FileHelper {
    /**
     * A JPEG of the bitmap in the app's cache, under this name; its path, or null when it could not
     * be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) return null;
        File file = new File(context.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) return null;
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.d("save bitmap error:" + e.getMessage());
            return null;
        }
    }
}
