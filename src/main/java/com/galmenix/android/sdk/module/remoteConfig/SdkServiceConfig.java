/*
 * Describes the request that fetches the SDK remote configuration: its API path, method code 0,
 * and a Gson TypeToken for HHModel<RemoteConfig> so the generic argument survives erasure.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import internal.sdk.core.impl.base.net.config.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;

public class SdkServiceConfig extends RequestConfig {
    public SdkServiceConfig() {
        super(null, null);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<HHModel<RemoteConfig>>() {
        }.getType();
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public String getApiPath() {
        return "/sdkConfig/getConfig";
    }
}
