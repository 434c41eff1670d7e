/*
 * Request description that looks up user info by numeric patient ID: it sends the ID as
 * patientUuid, passes null as the base class's second argument and types replies as HHModel
 * wrapping HHUserPro.
 */
package com.galmenix.android.sdk.module.drug.rx;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;

public class CheckUserConfig extends RequestConfig {

    public CheckUserConfig(long uid) {
        super(ParamMapBuilder.ofPair("patientUuid", uid), null);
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
