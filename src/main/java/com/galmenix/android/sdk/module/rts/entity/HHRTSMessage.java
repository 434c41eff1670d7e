package com.galmenix.android.sdk.module.rts.entity;

import java.io.Serializable;

/**
 * A whiteboard message of a call: conference_begin or conference_end for an order; conferenceType
 * 2 shares the image fileUrl, any other type opens the whiteboard of class groupId.
 */
public class HHRTSMessage implements Serializable {
    public String command;
    public String orderId;
    public String groupId;
    public String fileUrl;
    public int conferenceType;
}
