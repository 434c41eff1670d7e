package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): init settings; the log listener hears the stand-in's log.
 */
public class V2TIMSDKConfig {
    public int logLevel;
    public V2TIMLogListener logListener;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogListener(V2TIMLogListener logListener) {
        this.logListener = logListener;
    }
}
