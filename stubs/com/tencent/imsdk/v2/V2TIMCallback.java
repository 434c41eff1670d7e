package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): result of a call that returns nothing.
 */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
