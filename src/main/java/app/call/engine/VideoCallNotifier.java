/*
 * Lazily created shared instance holding one ActionCallback; notifyListener forwards to it when
 * set and does nothing otherwise, and creation is serialized on the class lock.
 */
package app.call.engine;

public class VideoCallNotifier {
    public ActionCallback listener;
    public static VideoCallNotifier instance;
    public static VideoCallNotifier getInstance() {
        synchronized (VideoCallNotifier.class) {
            if (instance == null) instance = new VideoCallNotifier();
            return instance;
        }
    }
    public void notifyListener() {
        if (listener != null) listener.onComplete();
    }
}
