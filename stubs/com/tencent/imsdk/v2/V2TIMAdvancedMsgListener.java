package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): every received message.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
