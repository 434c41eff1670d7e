package com.galmenix.android.sdk.module.activate.data;

import java.io.Serializable;

/**
 * Answer to an activation code: the text to show on success.
 */
public class ActiveResult implements Serializable {
    public String tips;
}
