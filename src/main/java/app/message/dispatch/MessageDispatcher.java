package app.message.dispatch;

import app.call.engine.VideoNotification;
import app.log.Logger;

import com.galmenix.android.sdk.module.message.Body;

/**
 * Hands IM messages that no call screen takes on to the host's call listener.
 */
public class MessageDispatcher {
    private static MessageDispatcher instance;

    public static synchronized MessageDispatcher getInstance() {
        if (instance == null) instance = new MessageDispatcher();
        return instance;
    }

    public void clearCardListener() {
    }

    /**
     * A message no call screen took goes on to the host's call listener.
     */
    public void dispatch(Body body, String json) {
        Logger.d("dispatch message " + (body == null ? null : body.command));
        VideoNotification.notifyMessageFromSdk(json);
    }
}
