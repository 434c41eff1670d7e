package com.galmenix.android.sdk.module.account;

import java.io.Serializable;
import java.util.List;

/**
 * The user's membership product: its status text, whether it lets the user order an expert, and
 * its rights (the "more functions" grid).
 */
public class VipProduct implements Serializable {
    public boolean canOrderExpert;
    public List<VipRight> productRightsList;
    public String productStatusDescn;
}
