/*
 * Tests for the SDK browser screen, opened through SDKRoute.browser with a title and a URL. One
 * test checks that the loaded URL keeps its own path and query, gains the user's token as
 * userToken, and that the title shows on the screen. The other calls the page's WebViewClient
 * directly with the custom schemes hhsdk and hhsdkpay. It expects the first to start HomeActWeb
 * and the second to pass CallbackHolder.message to the registered callback and finish the browser.
 */
package com.galmenix.android.sdk.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebViewClient;

import app.presenter.CallbackHolder;

import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.home.HomeActWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HHBrowserActTest extends SdkTestBase {

    private HHBrowserAct open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKRoute.browser(host, "档案库", url);
        return next(host, HHBrowserAct.class);
    }

    @Test
    public void loadsTheUrlWithTheCommonParams() {
        HHBrowserAct browser = open(server.url() + "/hhsdk/member/list.html?from=setting");

        // The shadow records the last URL given to loadUrl. Parsing it lets the path and each
        // query parameter be checked on their own, whatever order the added parameters take.
        Uri loaded = Uri.parse(shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals("/hhsdk/member/list.html", loaded.getPath());
        assertEquals("setting", loaded.getQueryParameter("from"));
        assertEquals("token-zhang", loaded.getQueryParameter("userToken"));
        assertEquals("档案库", browser.getTitle().toString());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void paySuccessTellsTheHomePageAndCloses_homeOpensTheHomePage() {
        HHBrowserAct browser = open(server.url() + "/hhsdk/vip/buy.html");
        // The deprecated String overload of shouldOverrideUrlLoading is called directly, hence the
        // warning suppression. told is a one-element array so the lambda can store what the
        // callback receives.
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        String[] told = new String[1];
        // The message is set before the callback is registered, and the test expects exactly this
        // text ("paid") to reach the callback.
        CallbackHolder.message = "paid";
        CallbackHolder.setCallback(result -> told[0] = result);

        // The home link goes first, so the next started activity seen afterwards is HomeActWeb.
        // The pay result then finishes the browser.
        client.shouldOverrideUrlLoading(browser.webView, "hhsdk://home");
        client.shouldOverrideUrlLoading(browser.webView, "hhsdkpay://SUCCESS");

        assertEquals(HomeActWeb.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertEquals("paid", told[0]);
        assertTrue(browser.isFinishing());
    }
}
