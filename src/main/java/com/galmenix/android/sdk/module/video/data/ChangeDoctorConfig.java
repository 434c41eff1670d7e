/*
 * Describes a request to the change-doctor feedback path that sends only the order id, no headers,
 * and expects a response with an empty payload.
 */
package com.galmenix.android.sdk.module.video.data;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;

public class ChangeDoctorConfig extends RequestConfig {
    public ChangeDoctorConfig(String orderId) {
        super(ParamMapBuilder.ofPair("orderId", orderId), null);
    }

    @Override
    public Type getResultType() {
        // The anonymous TypeToken subclass keeps the generic type that erasure would otherwise
        // drop.
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/feedback/changeDoctor";
    }
}
