package com.galmenix.android.sdk.module.call;

/**
 * Who a call goes to; the code is what the call data carries.
 */
public enum CallType {
    all(0);

    private final int code;

    CallType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
