package app.message.dispatch;

/**
 * Hands IM messages that no call screen takes to the screen that listens for cards.
 */
public class MessageDispatcher {
    private static MessageDispatcher instance;
    // The home page's card listener; issue 6 dispatches to it.
    public Object cardListener;

    public static synchronized MessageDispatcher getInstance() {
        if (instance == null) instance = new MessageDispatcher();
        return instance;
    }

    public void clearCardListener() {
        cardListener = null;
    }
}
