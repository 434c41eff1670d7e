package com.galmenix.android.sdk.module.video.data.entity;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;
import java.util.List;

/**
 * An order's details: its doctor and the tags its rating offers.
 */
public class ExpertDetailResult implements Serializable {
    public String orderId;
    public HHDoctorInfo doctor;
    public List<RateContent> rateContents;
}
