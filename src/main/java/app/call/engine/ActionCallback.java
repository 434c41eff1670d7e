/*
 * Single-method callback that VideoCallNotifier calls through onComplete when notified.
 */
package app.call.engine;

public interface ActionCallback {
    void onComplete();
}
