/*
 * Builds the request for a third-party account lookup. The constructor serializes the params map
 * to JSON, wraps that string in a ThirdData, serializes again and stores the UTF-8 bytes as the
 * body. The reply is read as an HHModel holding a ThirdCallback with a user token.
 */
package com.galmenix.android.sdk.module.account;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.log.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

final public class ThirdAccountConfig extends RequestConfig {

    public final static class ThirdData implements Serializable {
        public String type = "json";
        public String jsonBody;

        public ThirdData(String jsonBody) {
            this.jsonBody = jsonBody;
        }
    }

    public final static class ThirdCallback implements Serializable {
        public String userToken;
    }

    public ThirdAccountConfig(HashMap<String, Object> params) {
        // Null params go to super because the body is filled in below; with null params here the
        // body stays as super left it.
        super(null, null);
        if (params != null) {
            try {
                Gson gson = new Gson();
                //params to json
                String json = gson.toJson(params);
                //wrap json in ThirdData
                json = gson.toJson(new ThirdData(json));
                //request body
                if (json != null) {
                    Logger.debug("request json ---->" + json);
                    body = json.getBytes("UTF-8");
                }
            } catch (Exception e) {
                Logger.debug("ThirdAccountConfig init error:" + e.getMessage());
            }
        }
    }

    @Override
    public Type responseType() {
        return new TypeToken<HHModel<ThirdCallback>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/api/user/thirdPart/getUserInfo";
    }
}
