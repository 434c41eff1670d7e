/*
 * Callback for an HHCommonJsBridge script evaluation: it logs each returned value and passes it to
 * the bridge's listener, if one is set.
 */
package com.galmenix.android.sdk.bridge;

import android.webkit.ValueCallback;

import internal.sdk.core.impl.bridge.HHCommonJsBridge;
import app.log.Logger;

public class HHCommonJsBridge$1 implements ValueCallback<String> {
    public final HHCommonJsBridge this$0;

    public HHCommonJsBridge$1(HHCommonJsBridge this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceiveValue(String s) {
        Logger.i("HHJsBridge", "evaluateJavascript result: " + s);
        // The listener is fetched once for the null check and again for the call, so it is read at
        // the moment the result arrives.
        if (HHCommonJsBridge.getListener(this.this$0) != null) {
            HHCommonJsBridge.getListener(this.this$0).onJsResult(s);
        }
    }
}
