/*
 * Sends call-status heartbeats for a video room: updateCalling and updateHangup build the same
 * five parameters and differ only in the status value. Both go through RoomMemberUpdateConfig,
 * which picks a test or production host from DebugFlags.isTest and expects an empty payload.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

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

public class RoomMembersUpdate extends HHDataController<HHEmptyModel> {
    public static final String CALLING = "calling";
    public static final String HANGUP = "hangup";

    public RoomMembersUpdate(Context c) {
        super(c);
    }

    public void updateCalling(String productId, String famOrderId, int patientNumber, FetchCallback fetchCallback) {
        // A null or empty order id is sent as an empty string rather than being left out or sent
        // as null.
        if (TextUtils.isEmpty(famOrderId)) {
            famOrderId = "";
        }
        HashMap<String, Object> map = ParamMapBuilder.ofFourPairs("sdkProductId", productId,
                "userToken", UserSession.getUserToken(mContext), "famOrderId", famOrderId, "status", CALLING);
        // The patient count is added after the builder call because the builder takes four pairs;
        // it goes in as a number, not a string.
        map.put("patientCount", patientNumber);
        request(new RoomMemberUpdateConfig(map), fetchCallback);
    }

    public void updateHangup(String productId, String famOrderId, int patientNumber, FetchCallback fetchCallback) {
        if (TextUtils.isEmpty(famOrderId)) {
            famOrderId = "";
        }
        HashMap<String, Object> map = ParamMapBuilder.ofFourPairs("sdkProductId", productId,
                "userToken", UserSession.getUserToken(mContext), "famOrderId", famOrderId, "status", HANGUP);
        map.put("patientCount", patientNumber);
        request(new RoomMemberUpdateConfig(map), fetchCallback);
    }

    public static class RoomMemberUpdateConfig extends RequestConfig {
        public RoomMemberUpdateConfig(HashMap<String, Object> map) {
            super(map, null);
        }

        @Override
        public String getBaseUrl() {
            // The host is read from the flag each time this method is called.
            return DebugFlags.isTest ? "https://test.service.example" : "https://wmp.service.example";
        }

        @Override
        public Type getResultType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/wmp/trtc/orderHearbeat";
        }
    }
}
