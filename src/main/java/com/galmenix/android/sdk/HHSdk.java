package com.galmenix.android.sdk;

import android.content.Context;

import com.galmenix.android.sdk.module.call.HHCall;

/**
 * The host's listener for calls placed from the pages a params login opens.
 */
public class HHSdk {
    public static HHCall.CallListener callListener;

    public static HHCall.CallListener getCallListener(Context context) {
        return callListener;
    }
}
