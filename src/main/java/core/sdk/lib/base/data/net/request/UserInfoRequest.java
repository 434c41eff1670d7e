/*
 * Queues one gson-backed request on the SDK-wide RequestManager queue; send, fetch and request are
 * the same call under three names. Nothing is returned, and the answer or the failure arrives only
 * through the two Volley listeners.
 */
package core.sdk.lib.base.data.net.request;

import android.content.Context;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import lib.health.android.sdk.base.net.RequestManager;

import com.android.volley.Response;
import com.galmenix.android.sdk.base.net.HHGsonRequest;

/**
 * Sends one request outside a data controller; the listener gets the answer's data.
 */
public class UserInfoRequest {

    public static <T> void send(Context context, RequestConfig config, Response.Listener<T> listener,
                                Response.ErrorListener errorListener) {
        // getInstance builds the shared queue on first use, from this context.
        RequestManager.getInstance(context).add(new HHGsonRequest<T>(config, listener, errorListener));
    }

    public static <T> void fetch(Context context, RequestConfig config, Response.Listener<T> listener,
                                 Response.ErrorListener errorListener) {
        send(context, config, listener, errorListener);
    }

    public static <T> void request(Context context, RequestConfig config, Response.Listener<T> listener,
                                   Response.ErrorListener errorListener) {
        send(context, config, listener, errorListener);
    }
}
