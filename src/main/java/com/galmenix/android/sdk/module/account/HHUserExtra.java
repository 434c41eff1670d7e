package com.galmenix.android.sdk.module.account;

import java.io.Serializable;

/**
 * A member's guardian, for members who verify through their guardian.
 */
public class HHUserExtra implements Serializable {
    public String guardianName;
    public String guardianCardInfo;
}
