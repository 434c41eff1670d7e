package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (not served): the signed-in user's profile.
 */
public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public V2TIMUserFullInfo(String userID) {
        super(userID);
    }
}
