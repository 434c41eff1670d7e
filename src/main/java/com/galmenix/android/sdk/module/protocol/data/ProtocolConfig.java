/*
 * Describes the request that fetches the current consent-document version and its text. It picks
 * the test or production host according to the SDK's dev-mode flag, and the response decodes to
 * HHModel<ProtocolResult>.
 */
package com.galmenix.android.sdk.module.protocol.data;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.config.SdkConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ProtocolConfig extends RequestConfig {

    public ProtocolConfig(HashMap<String, Object> param) {
        // The parameter map goes in the constructor's first slot. Member requests use the second
        // slot.
        super(param, null);
    }

    @Override
    public String getBaseUrl() {
        return SdkConfig.isDevMode() ? "https://test.service.example" : "https://sec.service.example";
    }

    @Override
    public Type getResultType() {
        return new TypeToken<HHModel<ProtocolResult>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/orderapp/system/getConfirmContentVersion.do";
    }
}
