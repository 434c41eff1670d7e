package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

/**
 * What starting the call engine takes; the room comes from the call's order id.
 */
public class CallRtcParam implements Serializable {
}
