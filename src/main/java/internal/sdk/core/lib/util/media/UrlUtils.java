package internal.sdk.core.lib.util.media;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Tells uploaded media apart by their address: a video file (mp4, mov, 3gp, avi, mkv).
 */
public class UrlUtils {

    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        return path.endsWith(".mp4") || path.endsWith(".mov") || path.endsWith(".3gp")
                || path.endsWith(".avi") || path.endsWith(".mkv");
    }
}
