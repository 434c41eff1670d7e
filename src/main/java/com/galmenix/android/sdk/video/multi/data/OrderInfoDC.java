/*
 * Fetches the info of one order by its id: getOrderInfo wraps the id in a Config and passes it to
 * the inherited request together with the caller's callback. Config supplies the request path and
 * the Gson result type HHModel<MultiOrderInfo>.
 */
package com.galmenix.android.sdk.video.multi.data;

import android.content.Context;

import internal.sdk.core.impl.base.net.config.RequestConfig;

import internal.sdk.core.lib.net.callback.FetchCallback;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderInfoDC extends HHDataController<MultiOrderInfo> {

    public OrderInfoDC(Context context) {
        super(context);
    }

    public void getOrderInfo(String orderId, FetchCallback callback) {
        request(new Config(ParamMapBuilder.of("orderId", orderId)), callback);
    }

    /**
     * Non-static inner class, so each Config holds a reference to its enclosing OrderInfoDC.
     */
    public class Config extends RequestConfig {

        public Config(HashMap<String, Object> map) {
            super(map, null);
        }

        @Override
        public String getPath() {
            return "/order/info";
        }

        @Override
        public Type getResultType() {
            // The anonymous TypeToken subclass keeps the full generic type, so the response parses
            // as HHModel<MultiOrderInfo> and not a raw HHModel.
            return new TypeToken<HHModel<MultiOrderInfo>>() {
            }.getType();
        }
    }
}
