/*
 * Requests the member list from "/user/getMembers" through the shared HHDataController request
 * pipeline. The result is delivered to the caller's FetchCallback.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;

public class HHMembersDC extends HHDataController<Members> {

    public HHMembersDC(Context context) {
        super(context);
    }

    public void getMembers(FetchCallback callback) {
        request(new MembersConfig(), callback);
    }

    /**
     * Passes null for both constructor arguments, so the request carries no parameters. The
     * TypeToken subclass keeps the generic HHModel<Members> type, which erasure would otherwise
     * lose, so the response can be deserialized.
     */
    public static class MembersConfig extends RequestConfig {
        public MembersConfig() {
            super(null, null);
        }

        @Override
        public Type getResultType() {
            return new TypeToken<HHModel<Members>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/user/getMembers";
        }
    }
}
