package com.galmenix.android.sdk.video.multi.entity;

import java.io.Serializable;

/**
 * A family member invited into a call.
 */
public class HHInviteUser implements Serializable {
    public String nickName;
    public String photoUrl;
    public String userToken;
}
