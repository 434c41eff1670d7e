/*
 * Turns JSON messages from the H5 page into calls on one registered RtsInviteListener. onMessage
 * parses the text into HHRTSMessage and compares its command without regard to case. Through the
 * lazily created singleton, conference_begin goes to onInvite and conference_end goes to onHangUp.
 * Any other command is dropped, and nothing is delivered while no listener is set.
 */
package com.galmenix.android.sdk.module.rts;

import app.log.Logger;
import app.rts.host.RtsInviteListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;

/**
 * 处理H5消息
 */

public class RTSWeb {

    public static RTSWeb instance;
    public RtsInviteListener listener;

    public static RTSWeb getInstance() {
        synchronized (RTSWeb.class) {
            if (instance == null) {
                instance = new RTSWeb();
            }
        }
        return instance;
    }

    public static void onMessage(String msg) {
        try {
            Gson gson = new Gson();
            // Gson returns null for empty input. Malformed JSON or a message with no command
            // throws and is only logged, so the listener is not called.
            HHRTSMessage response = gson.fromJson(msg, new TypeToken<HHRTSMessage>() {
            }.getType());
            if (response == null) {
                return;
            }

            //发起开始会诊
            if (response.command.equalsIgnoreCase("conference_begin")) {
                RTSWeb.getInstance().onConferenceBegin(response);
            } else if (response.command.equalsIgnoreCase("conference_end")) {
                RTSWeb.getInstance().onConferenceEnd();
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public void onConferenceEnd() {
        if (this.listener != null) {
            this.listener.onHangUp();
        }
    }

    public void onConferenceBegin(HHRTSMessage response) {
        if (this.listener != null) {
            this.listener.onInvite(response);
        }
    }

    /**
     * Passing isWeb as false clears the listener, which stops all message delivery.
     */
    public void setListener(RtsInviteListener listener, boolean isWeb) {
        if (isWeb) {
            this.listener = listener;
        } else {
            this.listener = null;
        }
    }
}
