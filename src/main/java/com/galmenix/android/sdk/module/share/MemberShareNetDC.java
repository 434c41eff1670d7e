/*
 * Sends a share request for a card, described by name, path and timestamp, through the request
 * method inherited from HHDataController. memberShareNet builds the parameters and adds the
 * current user token. It wraps them in ShareNetConfig and hands them, with the callback, to
 * request. The config supplies the endpoint path, a host chosen by the test-environment flag, and
 * a response type with an empty payload.
 */
package com.galmenix.android.sdk.module.share;

import android.content.Context;

import app.base.DebugFlags;
import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.user.UserSession;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MemberShareNetDC extends HHDataController<HHEmptyModel>{

    public MemberShareNetDC(Context context) {
        super(context);
    }

    public void memberShareNet(String name, String path,  String timeStamp, FetchCallback callback){
        HashMap<String, Object> params = ParamMapBuilder.fromPairs("name", name, "path", path, "timeStamp", timeStamp,
                "sdkProductId", DebugFlags.getSdkProductId());

        // The token is read from the session when this method runs, so the request carries
        // whichever user is signed in at that moment.
        params.put("userToken", UserSession.getUserToken(mContext));

        ShareNetConfig config = new  ShareNetConfig(params);
        request(config, callback);
    }

    public static class ShareNetConfig extends RequestConfig {
        public ShareNetConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type responseType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String path() {
            return "/wmp/wmp/shareWmpCard";
        }

        @Override
        public String baseUrl() {
            // The host is picked from DebugFlags.isTestEnv each time the URL is built.
            return DebugFlags.isTestEnv ? "https://test.service.example" : "https://wmp.service.example";
        }
    }
}
