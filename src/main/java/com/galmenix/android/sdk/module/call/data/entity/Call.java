package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * A placed call: the backend's order for the patient and the doctor it assigned.
 */
public class Call implements Serializable {
    public String orderId;
    public long realPatientUuid;
    public HHDoctorInfo doctor;
}
