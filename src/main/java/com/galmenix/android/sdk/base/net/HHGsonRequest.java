/*
 * A Volley request whose method, URL, body and caching all come from a RequestConfig.
 * parseNetworkResponse decodes the JSON as an HHModel using the config's result type. It keeps
 * only the data of a successful model and turns every other outcome into an error for Volley's
 * error listener. deliverResponse then hands the data to the success listener.
 */
package com.galmenix.android.sdk.base.net;

import internal.sdk.core.impl.base.net.config.RequestConfig;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.galmenix.android.sdk.base.model.HHModel;

/**
 * Sends a RequestConfig and hands its listener the data of the HHModel answer; a status other
 * than 200 reaches the error listener with the server's message.
 */
public class HHGsonRequest<T> extends Request<T> {
    public final RequestConfig config;
    public final Response.Listener<T> listener;

    public HHGsonRequest(RequestConfig config, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(config.getRequestMethod(), config.getUrl(), errorListener);
        this.config = config;
        this.listener = listener;
        setShouldCache(config.shouldCache());
    }

    @Override
    public byte[] getBody() {
        return config.getBody();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, and UTF-8 is used when they name none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // getResultType must describe the full HHModel wrapper type, not only T, or the status
            // and message will not be read.
            HHModel<T> model = new Gson().fromJson(json, config.getResultType());
            // Gson returns null for an empty body, and that case counts as a parse failure.
            if (model == null) {
                return Response.error(new ParseError(response));
            }
            if (!model.isSuccess()) {
                // A status other than 200 becomes an error carrying the server's message, even
                // though the HTTP call itself succeeded.
                return Response.error(new VolleyError(model.message));
            }
            return Response.success(model.data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
