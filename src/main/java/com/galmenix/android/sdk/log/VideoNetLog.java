package com.galmenix.android.sdk.log;

import android.content.Context;

import java.util.HashMap;

/**
 * Video and picture loading faults sent to the statistics service.
 */
public class VideoNetLog {

    public static void log(Context context, HashMap<String, Object> map) {
        HHStatistics.post(context, "/statistics/videoNetLog", map);
    }
}
