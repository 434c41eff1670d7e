/*
 * Sends add-member and update-member requests, each built from a caller-supplied parameter map.
 * Both endpoints decode their response as HHModel<HHUserPro> and report it through the given
 * FetchCallback.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import internal.sdk.core.lib.net.callback.FetchCallback;
import internal.sdk.core.impl.base.net.config.RequestConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HHUpdateController extends HHDataController<HHUserPro> {

    public HHUpdateController(Context context) {
        super(context);
    }

    public void addMember(HashMap<String, Object> param, FetchCallback callback) {
        request(new AddConfig(param), callback);
    }

    public void update(HashMap<String, Object> param, FetchCallback callback) {
        request(new UpdateConfig(param), callback);
    }

    /**
     * Declared as an inner class rather than a static one, so it can only be constructed through
     * an HHUpdateController instance. The map goes in the constructor's second slot, the same as
     * UpdateConfig. ProtocolConfig puts its map in the first slot.
     */
    public class AddConfig extends RequestConfig {
        public AddConfig(HashMap<String, Object> param) {
            super(null, param);
        }

        @Override
        public Type getResultType() {
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/user/addMember";
        }
    }

    /**
     * The same shape as AddConfig except for the path. It is static, so it can be created without
     * a controller.
     */
    public static class UpdateConfig extends RequestConfig {
        public UpdateConfig(HashMap<String, Object> param) {
            super(null, param);
        }

        @Override
        public Type getResultType() {
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/user/updateMember";
        }
    }
}
