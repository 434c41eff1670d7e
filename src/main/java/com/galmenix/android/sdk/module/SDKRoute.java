package com.galmenix.android.sdk.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.call.state.CallListenerHolder;

import com.galmenix.android.sdk.module.call.HHCall;

/**
 * Opens the SDK's screens.
 */
public class SDKRoute {
    public static final String HOME = "com.galmenix.android.sdk.module.home.HomeActWeb";
    public static final String BROWSER = "com.galmenix.android.sdk.module.browser.HHBrowserAct";

    /**
     * The message centre; the listener hears the calls placed from it.
     */
    public static void home(Context context, HHCall.CallListener listener) {
        CallListenerHolder.setListener(listener);
        start(context, new Intent().setClassName(context, HOME));
    }

    public static void browser(Context context, String url) {
        Intent intent = new Intent().setClassName(context, BROWSER);
        intent.putExtra("URL", url);
        start(context, intent);
    }

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
