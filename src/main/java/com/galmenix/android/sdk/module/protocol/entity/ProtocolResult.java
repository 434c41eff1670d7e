package com.galmenix.android.sdk.module.protocol.entity;

import java.io.Serializable;

/**
 * The agreement text to confirm: its version, the text, and the names of the two agreements in it.
 */
public class ProtocolResult implements Serializable {
    public String version;
    public String updateContent;
    public String userDoc;
    public String privateDoc;
}
