/*
 * Hook that VideoNotification.notifyFinish runs after it drops the call listener.
 */
package app.call.engine;

public interface CleanupListener {
    void onCleanup();
}
