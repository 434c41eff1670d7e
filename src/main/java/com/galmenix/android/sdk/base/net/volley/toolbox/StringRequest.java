package com.galmenix.android.sdk.base.net.volley.toolbox;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public class StringRequest extends Request<String> {

    /**
     * Guards mListener, because cancel() and deliverResponse() may run on different threads.
     */
    private final Object mLock = new Object();
    @Nullable
    @GuardedBy("mLock")
    private Response.Listener<String> mListener;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(int method, String url, Response.Listener<String> listener,
            @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * Creates a new request with method 0.
     *
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        this(0, url, listener, errorListener);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the listener under the lock means a response that arrives after cancel() is
        // dropped instead of delivered.
        synchronized (mLock) {
            mListener = null;
        }
    }

    @Override
    public void deliverResponse(String response) {
        // Copy the listener under the lock, then call it outside so the callback never runs while
        // the lock is held. A cancel() that lands just after the copy can still see this one
        // delivery.
        Response.Listener<String> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset named in the response headers.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // If that charset is not supported, falls back to the platform default charset rather
            // than failing the request.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
