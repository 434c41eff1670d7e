package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): the text of a text message.
 */
public class V2TIMTextElem {
    public String text;

    public V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
