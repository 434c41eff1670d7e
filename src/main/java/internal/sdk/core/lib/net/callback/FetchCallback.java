package internal.sdk.core.lib.net.callback;

/**
 * Result of a request: success, or failure with the text to show.
 */
public interface FetchCallback {
    void onResult(boolean success, String msg);
}
