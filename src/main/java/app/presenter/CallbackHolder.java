/*
 * Keeps one global StringCallback and one message in static fields; set message before
 * notifyCallback, which passes it on and does nothing while no callback is set.
 */
package app.presenter;

public class CallbackHolder {
    public static StringCallback callback;

    public static void setCallback(StringCallback callback1) {
        callback = callback1;
    }

    public static void clearCallback() {
        callback = null;
    }

    public static void notifyCallback() {
        if (callback != null) {
            callback.onResult(message);
        }
    }

    public static String message;

    public interface StringCallback {
        void onResult(String result);
    }
}
