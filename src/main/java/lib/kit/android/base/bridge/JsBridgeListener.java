package lib.kit.android.base.bridge;

/**
 * What a page in the SDK browser asks of it through JsBridge.
 */
public interface JsBridgeListener {
    void onToast(String message);

    void onShareMiniProgram(String originId, String path, String url, String title);
}
