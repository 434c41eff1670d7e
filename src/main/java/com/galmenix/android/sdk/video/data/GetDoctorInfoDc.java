/*
 * Requests the called-doctor info for an order. getDoctorInfoByOrderId puts the order id and
 * doctor id into the query parameters and wraps them in GetDoctorInfoConfig. It then hands that
 * config and the caller's callback to the inherited request method. The config sets the base URL,
 * the fixed path and the Gson type used to parse the reply.
 */
package com.galmenix.android.sdk.video.data;

import android.content.Context;

import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.base.util.ParamMapBuilder;
import app.config.ServerAddress;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetDoctorInfoDc extends HHDataController<HHDoctorInfo> {
    public GetDoctorInfoDc(Context context) {
        super(context);
    }

    public void getDoctorInfoByOrderId(String orderId, String docId, FetchCallback callback){
        GetDoctorInfoConfig config = new GetDoctorInfoConfig(ParamMapBuilder.build("orderId", orderId, "doctorId", docId), null);
        request(config, callback);
    }

    public static class GetDoctorInfoConfig extends RequestConfig {

        public GetDoctorInfoConfig(HashMap<String, Object> params, HashMap<String, Object> datas) {
            super(params, datas);
        }

        @Override
        public String getBaseUrl() {
            return ServerAddress.getBaseUrl();
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so the
            // parser targets HHModel<HHDoctorInfo> and not a raw HHModel.
            return new TypeToken<HHModel<HHDoctorInfo>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/wmp/wmp/getCalledInfoByOrderId";
        }
    }


}
