/*
 * Fetches one kind of data from the SDK backend through RequestManager. On success the decoded
 * value is stored in mData and the listener is told true with no message. On failure mData keeps
 * its previous value and the listener gets false with a readable message.
 */
package com.galmenix.android.sdk.base.controller;

import android.content.Context;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import internal.sdk.core.lib.net.callback.FetchCallback;
import lib.health.android.sdk.base.net.ErrorMessages;
import lib.health.android.sdk.base.net.RequestManager;

import com.galmenix.android.sdk.base.net.HHGsonRequest;

/**
 * Loads one kind of data from the SDK backend and keeps the last answer in mData.
 */
public class HHDataController<T> {
    public Context mContext;
    public T mData;
    public FetchCallback mNetListener;

    public HHDataController(Context context) {
        mContext = context;
    }

    public void request(RequestConfig config, final FetchCallback listener) {
        // Only the most recent listener is kept in mNetListener, but each request reports to the
        // listener it was started with.
        mNetListener = listener;
        RequestManager.getInstance(mContext).add(new HHGsonRequest<T>(config, data -> {
            // mData is stored before the callback runs, so the listener can read the new value
            // straight away.
            mData = data;
            if (listener != null) listener.onResult(true, null);
        }, error -> {
            if (listener != null) listener.onResult(false, ErrorMessages.fromError(mContext, error));
        }));
    }
}
