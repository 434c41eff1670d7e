package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * A doctor's account: its uuid is its IM and room user id.
 */
public class HHLoginModel implements Serializable {
    public long uuid;
}
