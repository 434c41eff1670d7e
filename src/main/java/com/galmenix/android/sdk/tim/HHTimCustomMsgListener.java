/*
 * Listens for incoming IM messages and passes the raw bytes of each custom element to the shared
 * MessageRouter.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;

import app.sdk.session.MessageRouter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Hands every custom IM message to the MessageRouter.
 */
public class HHTimCustomMsgListener extends V2TIMAdvancedMsgListener {
    public final Context context;

    public HHTimCustomMsgListener(Context context) {
        this.context = context;
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        // Messages without a custom element are ignored.
        if (msg != null && msg.getCustomElem() != null) {
            MessageRouter.getInstance(context).onCustomMessage(msg.getCustomElem().getData());
        }
    }
}
