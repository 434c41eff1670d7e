package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): the bytes of a custom message.
 */
public class V2TIMCustomElem {
    public byte[] data;

    public V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
