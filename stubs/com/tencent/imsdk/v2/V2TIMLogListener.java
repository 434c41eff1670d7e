package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): the SDK's log lines.
 */
public abstract class V2TIMLogListener {
    public void onLog(int logLevel, String logContent) {
    }
}
