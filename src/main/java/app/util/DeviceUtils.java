package app.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What kind of device this is.
 */
public class DeviceUtils {
    /**
     * A large screen (600 dp and wider at its narrowest).
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
