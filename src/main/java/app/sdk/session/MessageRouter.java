/*
 * Decodes custom IM message payloads as UTF-8 JSON into a Body and routes them by command. The
 * call and call_invite commands select the TRTC action source and go to the call handlers. Any
 * other command goes to the one registered listener or, when none is registered, to the shared
 * dispatcher plus a statistics report. A single lazily created instance keeps the context from its
 * first creation and the current listener.
 */
package app.sdk.session;

import android.content.Context;
import android.text.TextUtils;

import app.base.common.ActionSource;
import app.base.util.ParamMapBuilder;
import app.call.incoming.CallHandler;
import app.call.multi.MultiCallManager;
import app.message.dispatch.MessageDispatcher;
import app.stats.PointSender;

import app.log.Logger;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.message.Body;

public class MessageRouter {
    public interface MessageListener {
        boolean onMessage(Body body, String originalData);
    }

    public Context context;
    public MessageListener listener;
    /**
     * Created once by getInstance, so contexts passed on later calls are ignored.
     */
    public static MessageRouter instance;

    public static MessageRouter getInstance(Context context) {
        synchronized (MessageRouter.class) {
            if (instance == null) {
                Logger.d("NewMessage create instance");
                instance = new MessageRouter(context);
            }
            return instance;
        }
    }

    public MessageRouter(Context context) {
        this.context = context;
    }
    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void register(MessageListener listener) {
        setListener(listener);
    }

    public void clear() {
        clearListener();
    }
    /**
     * Dropping the listener makes later non-call messages fall through to the dispatcher; a
     * failure while reporting is logged rather than thrown.
     */
    public void clearListener() {
        try {
            listener = null;
            PointSender.sendStatistics(context, ParamMapBuilder.mapOf("Action", "NewMessage clearListener"));
        } catch (Exception e) {
            Logger.d("NewMessage clearListener is Error:" + e.getMessage());
        }
    }
    public void init() {
        Logger.d("NewMessage init");
    }

    public final void enableTrtc() {
        ActionSource.select("TRTC");
    }
    public void onCustomMessage(byte[] data) {
        parseCustomMessage(data);
    }

    /**
     * An exception from decoding, parsing or any handler is caught and logged, not rethrown to the
     * caller that delivered the bytes.
     */
    public final void parseCustomMessage(byte[] source) {
        try {
            String json = new String(source, Charsets.UTF8);
            Body body = new Gson().fromJson(json, Body.class);
            // Gson returns null for an empty or blank payload, so such a message is only logged
            // and dropped.
            if (body == null) {
                Logger.d("get new parserCustomMessage  body = null json-->" + json + " elem.getData() size --->" + source.length);
                return;
            }
            Logger.d("new message command ---->" + body.command);
            if (TextUtils.equals(body.command, "call")) {
                enableTrtc();
                CallHandler.handle(context, body);
            } else if (TextUtils.equals(body.command, "call_invite")) {
                enableTrtc();
                MultiCallManager.dispatchAccept(context, body);
            } else if (listener != null) {
                Logger.d("call back message listener");
                listener.onMessage(body, json);
            } else {
                Logger.d("message listener is null");
                MessageDispatcher.getInstance().dispatch(new Gson().fromJson(json, com.galmenix.android.sdk.module.message.Body.class), json);
                // A waitUserInfo command is still dispatched but is not counted in the statistics.
                if (TextUtils.equals("waitUserInfo", body.command)) {
                    return;
                }
                if (!TextUtils.isEmpty(body.command)) {
                    PointSender.sendStatistics(context, ParamMapBuilder.mapOfTwo("action", body.command, "log", "listener_null"));
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

}
