/*
 * Exposes two @JavascriptInterface methods to a page's script. Those calls arrive off the main
 * thread, so each one forwards to the listener through webView.post. shareMiniProgram parses its
 * JSON first, on the calling thread; a malformed string is only logged, with no callback.
 */
package lib.kit.android.base.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

/**
 * The browser's script object: toast(text) and shareMiniProgram(json with originId, path, url and
 * title) reach the listener on the main thread.
 */
public class JsBridge {
    public final WebView webView;
    public final JsBridgeListener listener;

    public JsBridge(WebView webView, JsBridgeListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @JavascriptInterface
    public void toast(String message) {
        webView.post(() -> {
            // A null listener drops the call silently.
            if (listener != null) listener.onToast(message);
        });
    }

    @JavascriptInterface
    public void shareMiniProgram(String param) {
        try {
            JSONObject json = new JSONObject(param);
            // optString turns missing keys into empty strings, so the listener never gets null for
            // these four.
            String originId = json.optString("originId");
            String path = json.optString("path");
            String url = json.optString("url");
            String title = json.optString("title");
            webView.post(() -> {
                if (listener != null) listener.onShareMiniProgram(originId, path, url, title);
            });
        } catch (JSONException e) {
            Logger.d("shareMiniProgram error:" + e.getMessage());
        }
    }
}
