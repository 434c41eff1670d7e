/*
 * Forwards a kicked-offline event from the IM SDK to one replaceable static callback, when one is
 * set.
 */
package app.sdk.session;

import app.call.engine.SimpleCallback;

public class KickedOfflineNotifier {

    public static SimpleCallback listener;
    public static void notifyKickedOffline() {
        SimpleCallback current = listener;
        if (current != null) {
            current.onDone();
        }
    }
}
