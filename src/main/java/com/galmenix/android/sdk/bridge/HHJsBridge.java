/*
 * Connects a WebView page to native code in both directions. Page JavaScript calls the five
 * annotated methods with a JSON string; each method parses that string and passes the extracted
 * fields to the BridgeActions listener. In the other direction, showWarnTip runs a script in the
 * page, and the script's result goes back through the same listener. Both fields are public and
 * can be replaced after construction.
 */
package com.galmenix.android.sdk.bridge;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import internal.sdk.core.impl.bridge.BridgeActions;
import app.log.Logger;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HHJsBridge {
    public WebView webView;

    public BridgeActions listener;

    public HHJsBridge(WebView webView, BridgeActions listener) {
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * If param is not valid JSON, the error is printed and the listener is still called, with both
     * values null. A key missing from valid JSON gives an empty string.
     */
    @JavascriptInterface
    public void call(String param) {
        String userToken = null;
        String scene = null;
        try {
            JSONObject json = new JSONObject(param);
            userToken = json.optString("userToken");
            scene = json.optString("scene");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(null != listener) {
            listener.onCall(userToken, scene);
        }
    }

    @JavascriptInterface
    public void openUrl(String param) {
        String url = null;
        // If parsing fails, needParam stays true. If the JSON is valid but has no needParam key,
        // optBoolean returns false. So {"url":"x"} gives false, while unparseable input gives
        // true.
        boolean needParam = true;
        try {
            JSONObject json = new JSONObject(param);
            url = json.optString("url");
            needParam = json.optBoolean("needParam");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(null != listener) {
            listener.onOpenUrl(url, needParam);
        }
    }

    @JavascriptInterface
    public void waitExpert(String param) {
        String orderId = null;
        try {
            JSONObject json = new JSONObject(param);
            orderId = json.optString("orderId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(listener != null) {
            listener.onWaitExpert(orderId);
        }
    }

    /**
     * Once the JSONObject constructor succeeds, the optString calls cannot throw. So the four
     * values are either all null or all non-null, with missing keys as empty strings.
     */
    @JavascriptInterface
    public void shareToWXMiniProgram(String param) {
        String title = null;
        String path = null;
        String image = null;
        String wxAppId = null;
        try {
            JSONObject json = new JSONObject(param);
            title = json.optString("title");
            path = json.optString("path");
            image = json.optString("image");
            wxAppId = json.optString("wxAppId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(listener != null) {
            listener.onShareToWXMiniProgram(title, path, image, wxAppId);
        }
    }

    @JavascriptInterface
    public void joinHealthAppoint(String param) {
        String orderId = null;
        String beginTime = null;
        try {
            JSONObject json = new JSONObject(param);
            orderId = json.optString("orderId");
            beginTime = json.optString("beginTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(listener != null) {
            listener.onJoinHealthAppoint(orderId, beginTime);
        }
    }

    /**
     * With no WebView the call does nothing, and the listener is not notified.
     */
    public void showWarnTip(boolean needShow) {
        if(webView == null) return;
        // The flag is sent as a quoted digit. For example, needShow true gives
        // javascript:showWarnTip('1').
        String format = String.format(Locale.CHINESE, "javascript:showWarnTip('%d')", needShow ? 1 : 0);
        // loadUrl returns no result, so on the older API path onJsResult is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl(format);
        } else {
            webView.evaluateJavascript(format, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Logger.i("HHJsBridge", "evaluateJavascript result: " + value);
                    // This reads the listener field when the result arrives, so a listener set
                    // after the call still receives it.
                    if (listener != null) {
                        listener.onJsResult(value);
                    }
                }
            });
        }
    }
}
