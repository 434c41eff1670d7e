/*
 * Thin static wrappers that pass a context and parameter map to one of two SDK senders,
 * HHStatistics or HHPointNet.
 */
package app.stats;

import android.content.Context;

import com.galmenix.android.sdk.log.HHPointNet;
import com.galmenix.android.sdk.log.HHStatistics;

import java.util.HashMap;

public class PointSender {
    public static void sendStatistics(Context context, HashMap<String, Object> map) {
        HHStatistics.send(context, map);
    }

    public static void sendPointNet(Context context, HashMap<String, Object> map) {
        HHPointNet.send(context, map);
    }
}
