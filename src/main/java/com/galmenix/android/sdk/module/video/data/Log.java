/*
 * Sends per-order trace records to /statistics/orderLog through HHStatistics. addTrace and
 * addEvent each build a small map and hand it to d, which copies it, adds the order id and posts
 * it.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.galmenix.android.sdk.log.HHStatistics;

import java.util.HashMap;

/**
 * The trace of one call order, sent to the statistics service.
 */
public class Log {

    public static void d(Context context, String orderId, HashMap<String, Object> map) {
        // Copies the map, so the caller's map is never changed, and a null map becomes an empty
        // record. orderId is put last, so it replaces any orderId key in the given map.
        HashMap<String, Object> record = map == null ? new HashMap<>() : new HashMap<>(map);
        record.put("orderId", orderId);
        HHStatistics.post(context, "/statistics/orderLog", record);
    }

    public static void addTrace(Context context, String orderId, String trace) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trace", trace);
        d(context, orderId, map);
    }

    public static void addEvent(Context context, String orderId, String event, Object extra) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", event);
        // extra may be null and is then stored as a null value, since HashMap accepts null values.
        map.put("extra", extra);
        d(context, orderId, map);
    }
}
