package com.galmenix.android.sdk.module.call.multi;

import java.io.Serializable;

/**
 * A family member who joins a call as a hearer.
 */
public class HHOverHearer implements Serializable {
    public String name;
    public String photourl;
    public String userToken;
    public long uuid;
}
