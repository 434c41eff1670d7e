package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * A placed call.
 */
public class Call implements Serializable {
    public long realPatientUuid;
}
