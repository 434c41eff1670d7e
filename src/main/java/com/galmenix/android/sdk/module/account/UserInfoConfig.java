/*
 * Describes a request to "/user/userInfo" whose reply is parsed as an HHModel wrapping HHUserPro,
 * the same path InitUserConfig reads as UserExtension.
 */
package com.galmenix.android.sdk.module.account;

import internal.sdk.core.impl.base.net.config.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;

public class UserInfoConfig extends RequestConfig {

    public UserInfoConfig() {
        super(null, null);
    }

    @Override
    public Type responseType() {
        return new TypeToken<HHModel<HHUserPro>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/user/userInfo";
    }
}
