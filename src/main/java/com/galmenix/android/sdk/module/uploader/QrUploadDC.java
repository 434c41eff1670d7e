/*
 * Requests the QR code for an order. get puts the order id into a one-entry parameter map and
 * wraps it in QrCodeConfig. It then passes the config and the callback to the inherited request
 * method. The config gives the endpoint path and a response type of HHModel wrapping QrCode.
 */
package com.galmenix.android.sdk.module.uploader;

import android.content.Context;

import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class QrUploadDC extends HHDataController<QrCode> {

    public QrUploadDC(Context context) {
        super(context);
    }

    public void get(String orderId, FetchCallback callback) {
        HashMap<String, Object> params = ParamMapBuilder.fromPair("orderId", orderId);
        QrCodeConfig config = new QrCodeConfig(params);
        request(config, callback);
    }

    public static class QrCodeConfig extends RequestConfig {
        public QrCodeConfig(HashMap<String, Object> params) {
            // Only the parameters are passed. baseUrl is not overridden here, unlike the share
            // config, so no host is chosen in this class.
            super(params, null);
        }

        @Override
        public Type responseType() {
            return new TypeToken<HHModel<QrCode>>() {
            }.getType();
        }

        @Override
        public String path() {
            return "/order/getQrCode";
        }
    }
}
