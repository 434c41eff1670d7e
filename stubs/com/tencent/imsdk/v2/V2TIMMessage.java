package com.tencent.imsdk.v2;

import java.util.UUID;

/**
 * Stand-in for Tencent IM (not served): one C2C message, text or custom.
 */
public class V2TIMMessage {
    public final String msgID = UUID.randomUUID().toString();
    public String sender;
    public String userID;
    public V2TIMTextElem textElem;
    public V2TIMCustomElem customElem;

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
