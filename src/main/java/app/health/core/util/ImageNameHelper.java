/*
 * Builds picture names from the current time to the millisecond, through a single instance created
 * on first use.
 */
package app.health.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names a new picture after the moment it is taken, e.g. IMG_20240105_093012123.
 */
public class ImageNameHelper {
    public static ImageNameHelper instance;

    public static ImageNameHelper getInstance() {
        if (instance == null) {
            synchronized (ImageNameHelper.class) {
                if (instance == null) {
                    instance = new ImageNameHelper();
                }
            }
        }
        return instance;
    }

    public String generateName() {
        // A new formatter on each call means no SimpleDateFormat is shared, since that class is
        // not thread-safe. The fixed locale keeps the digits the same on every device.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
    }
}
