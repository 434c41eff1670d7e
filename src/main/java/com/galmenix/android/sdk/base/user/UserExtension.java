package com.galmenix.android.sdk.base.user;

/**
 * The signed-in user as /user/userInfo gives it.
 */
public class UserExtension extends HHUser {
    public String name;
    public String userToken;
    public String photourl;
}
