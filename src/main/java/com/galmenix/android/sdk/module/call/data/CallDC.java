/*
 * Builds the request for /call/doctor and sends it through HHDataController.request. A factory
 * (create or createForType) makes a CallConfig, and callers add extras with put, such as
 * serviceType or hearerUserToken, before call sends it. The answer is parsed as HHModel<Call>.
 * HHCall.place reads the resulting Call from the controller's mData once the callback reports
 * success.
 */
package com.galmenix.android.sdk.module.call.data;

import android.content.Context;
import android.text.TextUtils;

import app.base.util.ParamMapBuilder;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import internal.sdk.core.lib.net.callback.FetchCallback;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Places a call: the backend opens an order for the patient (the user, or the member of memberId
 * or patientUserToken) and assigns a free doctor, or says why it can't.
 */
public class CallDC extends HHDataController<Call> {
    public CallDC(Context context) {
        super(context);
    }

    public static CallConfig create(long memberId, String patientUserToken, int scene) {
        // memberId and scene always go in, even as 0. patientUserToken goes in only when it is
        // non-empty, so HHCall.call(long), which passes "", sends no token key.
        CallConfig config = new CallConfig(ParamMapBuilder.ofTwo("memberId", memberId, "scene", scene));
        if (!TextUtils.isEmpty(patientUserToken)) config.put("patientUserToken", patientUserToken);
        return config;
    }

    public static CallConfig createForType(int type, int scene) {
        // This form sends a type instead of a memberId, so the request carries no memberId key at
        // all.
        return new CallConfig(ParamMapBuilder.ofTwo("type", type, "scene", scene));
    }

    public void call(CallConfig config, FetchCallback callback) {
        request(config, callback);
    }

    public static class CallConfig extends RequestConfig {
        public CallConfig(HashMap<String, Object> params) {
            // Unlike StatisticsConfig, which passes its record as the second argument, the call
            // parameters go in the first: the params map that put writes to.
            super(params, null);
        }

        public CallConfig put(String key, Object value) {
            // Null values are dropped rather than sent, so a hearer with no userToken adds no
            // hearerUserToken key.
            if (value != null) params.put(key, value);
            return this;
        }

        @Override
        public String getPath() {
            return "/call/doctor";
        }

        @Override
        public Type getResultType() {
            // The anonymous TypeToken subclass keeps the generic HHModel<Call> at runtime, which
            // Gson needs because a plain class literal would erase the Call argument.
            return new TypeToken<HHModel<Call>>() {
            }.getType();
        }
    }
}
