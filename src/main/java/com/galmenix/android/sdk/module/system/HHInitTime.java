/*
 * Fetches the server clock and records its offset from the device clock when the gap is large.
 * syncTime sends ServerTimeConfig through UserInfoRequest, and Volley parses the reply into
 * HHTimeModel. The optional TimeSyncCallback then gets true for any reply and false on a network
 * error.
 */
package com.galmenix.android.sdk.module.system;

import android.content.Context;

import app.log.Logger;
import app.base.DebugFlags;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import core.sdk.lib.base.data.net.request.UserInfoRequest;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class HHInitTime {

    /**
     * 调用获取服务器时间的接口
     */
    public static void syncTime(Context context, final TimeSyncCallback callback) {
        // Exceptions while building or sending the request are only logged, and the callback is
        // not called in that case.
        try {
            UserInfoRequest.send(context, new ServerTimeConfig(), new Response.Listener<HHTimeModel>() {
                @Override
                public void onResponse(HHTimeModel response) {
                    if (null != response) {
                        try {
                            HHInitTime.markSynced(true);
                            long time = response.time;
                            // A positive delta means the server is ahead. For example, a server
                            // time of 1,000,600,000 ms against a device time of 1,000,000,000 ms
                            // gives 600,000 ms, which is ten minutes.
                            long deltTime = time - System.currentTimeMillis();
                            Logger.d("diff time ----->" + deltTime);
                            // Only drifts of at least 300,000 ms (five minutes) are stored. The
                            // ten-minute example is saved, while a drift of 299,999 ms leaves the
                            // stored difference as it was.
                            if (Math.abs(deltTime) >= 5 * 60 * 1000) {
                                DebugFlags.setTimeDiff(deltTime);
                            }
                        } catch (Exception e) {
                            Logger.d("update time success");
                        }
                    }
                    // The callback reports true even when the response is null, because any reply
                    // from the server counts as success.
                    if (null != callback) {
                        callback.onResult(true);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (null != callback) {
                        callback.onResult(false);
                    }
                }
            });
        } catch (Exception e) {
            Logger.d("initTime error:" + e.getMessage());
        }
    }

    public static boolean markSynced(boolean synced) {
        return synced;
    }

    public interface TimeSyncCallback {
        void onResult(boolean isSuccess);
    }

    public static class HHTimeModel implements Serializable {
        /**
         * This is treated as epoch milliseconds, since it is subtracted directly from
         * System.currentTimeMillis.
         */
        public long time;
    }

    public static class ServerTimeConfig extends RequestConfig {

        public ServerTimeConfig() {
            // The request carries no parameters and is identified only by its path and response
            // type.
            super(null, null);
        }

        @Override
        public String path() {
            return "/login/sdkInitTime";
        }

        @Override
        public Type responseType() {
            return new TypeToken<HHModel<HHTimeModel>>() {}.getType();
        }
    }
}
