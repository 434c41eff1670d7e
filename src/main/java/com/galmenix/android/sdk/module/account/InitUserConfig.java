/*
 * Describes the user-info request. It targets "/user/userInfo" and has the reply parsed as an
 * HHModel wrapping a UserExtension.
 */
package com.galmenix.android.sdk.module.account;

import internal.sdk.core.impl.base.net.config.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.user.UserExtension;

import java.lang.reflect.Type;
import java.util.HashMap;

public class InitUserConfig extends RequestConfig {
    public InitUserConfig(HashMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String path() {
        return "/user/userInfo";
    }

    @Override
    public Type responseType() {
        // The anonymous TypeToken subclass keeps the nested generic argument at runtime so Gson
        // can build it.
        return new TypeToken<HHModel<UserExtension>>() {
        }.getType();
    }
}
