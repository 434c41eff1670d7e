/*
 * Static helpers for screens: web view settings, hiding the soft keyboard, FrameLayout params and
 * a tap debounce. isFastClick keeps one shared timestamp, so taps on different views count against
 * each other.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Small UI helpers of the SDK screens: web view setup, soft keyboard, layout params, double taps.
 */
public class WebViewHelper {
    public static long lastClickTime;

    @SuppressLint("SetJavaScriptEnabled")
    public static void configure(WebView webView) {
        // A null view is skipped rather than throwing.
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setGeolocationEnabled(true);
    }

    public static void initWebView(WebView webView) {
        configure(webView);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives a window token to hide from.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static FrameLayout.LayoutParams createParams(Context context, boolean matchParent) {
        // Width and height both take the same size; the context is not read.
        int size = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new FrameLayout.LayoutParams(size, size);
    }

    /**
     * True for a second tap within 500 ms of the last one.
     */
    public static boolean isFastClick() {
        // elapsedRealtime counts from boot and ignores clock changes. Taps at 1000 and 1300 ms
        // make the second fast; a third at 1900 is not, since the gap is 600.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
