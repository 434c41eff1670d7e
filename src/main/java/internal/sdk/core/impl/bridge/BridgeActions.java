package internal.sdk.core.impl.bridge;

/**
 * What the home page's script asks of the app through HHJsBridge.
 */
public interface BridgeActions {
    void onCall(String userToken, String scene);

    void onOpenUrl(String url, boolean needParam);

    void onWaitExpert(String orderId);

    void onShareToWXMiniProgram(String title, String path, String image, String wxAppId);

    void onJoinHealthAppoint(String orderId, String beginTime);

    void onJsResult(String result);
}
