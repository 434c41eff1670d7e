/*
 * Base for objects that report open, close, size, offset and end events to a single replaceable
 * Listener.
 */
package app.ui.callback;

public abstract class ListenerHolder {
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onOpen();

        void onSizeChanged(int w, int h);

        void onClose();

        void onOffsetChanged(int x, int y);

        void onEnd();

    }
}
