package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): a message's sender.
 */
public class V2TIMUserInfo {
    public String userID;

    public V2TIMUserInfo(String userID) {
        this.userID = userID;
    }
}
