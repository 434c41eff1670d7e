package com.galmenix.android.sdk.base.user;

import java.io.Serializable;

/**
 * What every SDK user has: the uuid (also the IM user id), the IM signature and the phone number.
 */
public class HHUser implements Serializable {
    public long uuid;
    public String tencentUserSign;
    public String phoneNum;
}
