/*
 * Receives the cause and code passed to VideoNotification.notifyFinish.
 */
package app.call.engine;

public interface CompletionListener {
    void onResult(String msg, int code);
}
