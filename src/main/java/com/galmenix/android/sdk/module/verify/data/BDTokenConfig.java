package com.galmenix.android.sdk.module.verify.data;

import internal.sdk.core.impl.base.net.config.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;

/**
 * Gets an access token of the face service from the SDK backend, for the signed-in user.
 */
public class BDTokenConfig extends RequestConfig {

    public BDTokenConfig() {
        super(null, null);
    }

    @Override
    public String getPath() {
        return "/face/accessToken";
    }

    @Override
    public Type getResultType() {
        return new TypeToken<HHModel<AccessToken>>() {
        }.getType();
    }
}
