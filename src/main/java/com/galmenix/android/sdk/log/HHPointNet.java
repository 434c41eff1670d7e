package com.galmenix.android.sdk.log;

import android.content.Context;

import java.util.HashMap;

/**
 * Tracking points (user actions) sent to the statistics service.
 */
public class HHPointNet {

    public static void send(Context context, HashMap<String, Object> map) {
        HHStatistics.post(context, "/statistics/point", map);
    }
}
