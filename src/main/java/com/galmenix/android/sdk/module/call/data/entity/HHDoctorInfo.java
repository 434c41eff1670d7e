package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

/**
 * The doctor of a call, as the backend describes it. serviceTypeStatus "zhuanke" marks an expert;
 * hasAid marks an assistant, who never becomes the call's doctor.
 */
public class HHDoctorInfo implements Serializable {
    public String doctorid;
    public String name;
    public String photourl;
    public String workyear;
    public String rate;
    public String serviceTypeStatus;
    public boolean hasAid;
    public HHLoginModel login;
}
