/*
 * Fetches one doctor's details from /doctor/detail by uuid through HHDataController.request. The
 * controller is typed on HHDoctorInfo, and the caller's FetchCallback hears whether the lookup
 * succeeded. As in the other data controllers, the parsed doctor is then read from the
 * controller's data after a success.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import app.base.util.ParamMapBuilder;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import internal.sdk.core.lib.net.callback.FetchCallback;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Looks up a doctor by the uuid it has in IM and in the call's room; anyone else is not found.
 */
public class DoctorDetailDC extends HHDataController<HHDoctorInfo> {
    public DoctorDetailDC(Context context) {
        super(context);
    }

    public void getDoctorInfoByUUID(String uuid, FetchCallback callback) {
        // The uuid is the only parameter and is sent as given.
        request(new DoctorDetailConfig(ParamMapBuilder.ofPair("uuid", uuid)), callback);
    }

    public static class DoctorDetailConfig extends RequestConfig {
        public DoctorDetailConfig(HashMap<String, Object> params) {
            // Like the other RequestConfig subclasses here, only parameters are passed and the
            // second argument is null.
            super(params, null);
        }

        @Override
        public String getPath() {
            return "/doctor/detail";
        }

        @Override
        public Type getResultType() {
            // Wraps HHDoctorInfo in HHModel, so the backend's envelope and the doctor parse in one
            // step.
            return new TypeToken<HHModel<HHDoctorInfo>>() {
            }.getType();
        }
    }
}
