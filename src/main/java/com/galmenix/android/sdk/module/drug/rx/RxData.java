package com.galmenix.android.sdk.module.drug.rx;

import java.io.Serializable;

/**
 * A prescription drug order as the drug-count screen gets it: count, order, message, the button
 * text, and the store URL built once the count is changed.
 */
public class RxData implements Serializable {
    public int mDrugCount;
    public String mDrugOrderId;
    public long mMessageId;
    public String mBtnStr;
    public String mEleData;
}
