package com.galmenix.android.sdk.module.verify.data;

import java.io.Serializable;

/**
 * The face service's access token, which the face check is started with.
 */
public class AccessToken implements Serializable {
    public String access_token;
}
