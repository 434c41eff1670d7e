package com.galmenix.android.sdk.model;

import java.io.Serializable;

/**
 * The doctor a call reaches, as the calling screens show it.
 */
public class HHCallInfo implements Serializable {
    public String doctorName;
    public String photoUrl;
    public String rateAndWorkYear;
}
