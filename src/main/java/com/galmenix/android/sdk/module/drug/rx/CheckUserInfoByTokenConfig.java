/*
 * Uses the same user-info path and reply type as CheckUserConfig, but identifies the patient by a
 * token string sent as patientUserToken instead of a numeric ID. The base class gets the one-key
 * map and null.
 */
package com.galmenix.android.sdk.module.drug.rx;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;

/**
 * 通过用户token获取用户信息
 */
public class CheckUserInfoByTokenConfig extends RequestConfig {

    public CheckUserInfoByTokenConfig(String token) {
        super(ParamMapBuilder.ofPair("patientUserToken", token), null);
    }

    @Override
    public String getPath() {
        return "/user/userInfo";
    }

    @Override
    public Type getResultType() {
        return new TypeToken<HHModel<HHUserPro>>(){}.getType();
    }
}
