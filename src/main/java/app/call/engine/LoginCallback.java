/*
 * Callback with a success method and an error method carrying a message.
 */
package app.call.engine;

public interface LoginCallback {
    void onSuccess();
    void onError(String msg);
}
