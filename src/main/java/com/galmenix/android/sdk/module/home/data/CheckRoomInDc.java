/*
 * Queries the status of an order with a single network request. roomCheck builds the parameter map
 * and wraps it in a RoomCheckConfig, which supplies the host, the path and the response type. It
 * then hands the config to the inherited request method, which reports back through the given
 * callback. The response is parsed as an HHModel wrapping a CheckRoomResult with a user status and
 * an order status string.
 */
package com.galmenix.android.sdk.module.home.data;

import android.content.Context;
import android.text.TextUtils;

import app.base.DebugFlags;
import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.user.UserSession;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

public class CheckRoomInDc extends HHDataController<CheckRoomInDc.CheckRoomResult> {

    public CheckRoomInDc(Context context) {
        super(context);
    }

    public static class RoomCheckConfig extends RequestConfig {
        public RoomCheckConfig(HashMap<String, Object> param) {
            super(param, null);
        }

        @Override
        public Type parserType() {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so the
            // parser can build HHModel of CheckRoomResult instead of a raw HHModel.
            return new TypeToken<HHModel<CheckRoomResult>>() {
            }.getType();
        }

        @Override
        public String baseUrl() {
            // The host is chosen on every call from DebugFlags.isTest, so changing the flag
            // switches later requests between the test and production servers.
            return DebugFlags.isTest
                    ? "https://test.service.example"
                    : "https://api.service.example";
        }

        @Override
        public String path() {
            return "/wmp/trtc/queryOrderStatus";
        }
    }

    public void roomCheck(String producId, String famOrderId, FetchCallback callback) {
        // A null or empty order id is sent as an empty string, so the parameter value is never
        // null.
        if (TextUtils.isEmpty(famOrderId)) {
            famOrderId = "";
        }
        HashMap<String, Object> param = ParamMapBuilder.build("sdkProductId", producId, "userToken", UserSession.getUserToken(mContext), "famOrderId", famOrderId, "lock", 0);
        RoomCheckConfig config = new RoomCheckConfig(param);
        request(config, callback);
    }

    /**
     * Known status values; Calling in the result class mirrors CALLING.
     */
    public static final String CALLING = "calling";
    public static final String HANGUP = "hangup";

    public static class CheckRoomResult implements Serializable {
        public String userStatus;
        public String orderStatus;

        public static final String Calling = CALLING;
    }
}
