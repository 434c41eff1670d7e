package app.net.urls;

import android.content.Context;

import app.base.util.ParamMapBuilder;
import app.config.SdkConfig;
import app.config.ServerAddress;
import app.user.UserSession;
import lib.hh.android.sdk.base.util.UrlParams;

import com.galmenix.android.sdk.config.Version;

import java.util.HashMap;

/**
 * The SDK's web pages (the H5 host of the test or the live environment; ServerAddress.localHost
 * points it at this machine too) and the params every page gets.
 */
public class WebUrls {

    public static String getHost() {
        return SdkConfig.isDevMode() ? "https://test.wmp.service.example" : "https://wmp.service.example";
    }

    public static String buildUrl(String path) {
        return ServerAddress.resolve(getHost() + path);
    }

    /**
     * Product, user and SDK version, for a page that the browser opens.
     */
    public static HashMap<String, Object> buildCommonParams(Context context, String url) {
        HashMap<String, Object> params = ParamMapBuilder.ofTwoPairs("sdkProductId", SdkConfig.getSdkProductId(),
                "userToken", UserSession.getUserToken(context));
        params.put("sdkVersion", Version.getVersion());
        return params;
    }

    /**
     * The message centre of the home page, which the home page loads with the common params.
     */
    public static String getMessageUrl(Context context) {
        String url = buildUrl("/hhsdk/message.html");
        return url + "?" + UrlParams.toQuery(buildCommonParams(context, url), true);
    }

    public static String getMemberListUrl(Context context) {
        return buildUrl("/hhsdk/member/list.html");
    }

    public static String getMemberPayUrl(Context context) {
        return buildUrl("/hhsdk/vip/buy.html");
    }

    public static String getOrderListUrl(String userToken) {
        return buildUrl("/hhsdk/drug/orders.html") + "?userToken=" + userToken;
    }

    public static String getAddressListUrl(String userToken) {
        return buildUrl("/hhsdk/drug/address.html") + "?userToken=" + userToken;
    }
}
