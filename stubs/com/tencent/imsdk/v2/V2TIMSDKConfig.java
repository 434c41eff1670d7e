package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): init settings, which the stand-in does not use.
 */
public class V2TIMSDKConfig {
    public void setLogLevel(int logLevel) {
    }

    public void setLogListener(V2TIMLogListener logListener) {
    }
}
