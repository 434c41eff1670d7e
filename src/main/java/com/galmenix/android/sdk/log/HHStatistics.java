package com.galmenix.android.sdk.log;

import android.content.Context;

import app.user.UserSession;
import core.sdk.lib.base.data.net.request.UserInfoRequest;

import java.util.HashMap;

/**
 * SDK events (IM login, messages, audio focus) sent to the statistics service.
 */
public class HHStatistics {

    public static void send(Context context, HashMap<String, Object> map) {
        post(context, "/statistics/event", map);
    }

    /**
     * Adds who and when to the record and posts it; the answer is not waited for.
     */
    public static void post(Context context, String path, HashMap<String, Object> map) {
        if (context == null || map == null) return;
        HashMap<String, Object> record = new HashMap<>(map);
        record.put("uuid", UserSession.getUuid(context));
        record.put("time", System.currentTimeMillis());
        UserInfoRequest.send(context, new StatisticsConfig(path, record), null, null);
    }
}
