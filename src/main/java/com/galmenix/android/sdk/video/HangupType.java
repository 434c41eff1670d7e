package com.galmenix.android.sdk.video;

/**
 * How a call ended: cancelled before the answer, failed, hung up here or by the other side.
 */
public enum HangupType {
    CANCEL,
    FAIL,
    HANGUP,
    OTHER_HANGUP
}
