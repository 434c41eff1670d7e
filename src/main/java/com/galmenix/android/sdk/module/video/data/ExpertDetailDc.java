/*
 * Fetches the details of an order: expertDetail builds the parameters and passes an inner request
 * config to the inherited request method, which reports through the given callback.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.user.UserSession;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.video.data.entity.ExpertDetailResult;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ExpertDetailDc extends HHDataController<ExpertDetailResult> {
    public ExpertDetailDc(Context c) {
        super(c);
    }

    public void expertDetail(String orderId, FetchCallback fetchCallback) {
        HashMap<String, Object> map = ParamMapBuilder.ofTwoPairs("orderId", orderId, "uuid", UserSession.getUuid(mContext));
        // Order id and uuid go in the parameter map and no headers are sent; the uuid comes from
        // the current user session.
        request(new ExpertDetailConfig(map, null), fetchCallback);
    }

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing controller.
     */
    public class ExpertDetailConfig extends RequestConfig {
        public ExpertDetailConfig(HashMap<String, Object> paramMap, HashMap<String, Object> headerMap) {
            super(paramMap, headerMap);
        }

        @Override
        public Type getResultType() {
            return new TypeToken<HHModel<ExpertDetailResult>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/order/orderDetail";
        }
    }
}
