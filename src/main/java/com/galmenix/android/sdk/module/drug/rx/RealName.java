/*
 * Turns real-name verification data into request parameters. toParams fills missing fields with
 * defaults and builds a seven-key map, and RealNameSubmitConfig sends that map to the ID-card save
 * path, expecting an empty HHModel body. Because the map is built in the config's constructor,
 * field changes made afterwards are not sent.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import internal.sdk.core.impl.base.net.config.RequestConfig;
import app.base.util.ParamMapBuilder;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 实名认证
 */
public final class RealName {
    public String idCard = null;
    public long informationId = 0;
    public String memberUserToken = null;
    public String realName = null;
    public String phoneNum = null;
    public String certificatesType;
    /**
     * toParams passes this as it is, with no fallback if it is set to null.
     */
    public String scene = SCENE.DEFAULT.value;

    // 入口枚举
    public enum SCENE {
        CALL("call"),
        DEFAULT("default"),
        HOME("home"),
        FAMILY("family"),
        OTC("otc"),
        RX("rx"),
        MORE("home_more_sdk"),
        LVTONG("lv_tong");

        /**
         * Each constant's constructor argument replaces this initializer, so MORE carries
         * "home_more_sdk".
         */
        public String value = "default";

        SCENE(String value) {
            this.value = value;
        }
    }

    /**
     * Mutates this object, so the defaults stay in the fields after the call; idCard is reset when
     * empty, while the other strings are replaced only when null.
     */
    public HashMap<String, Object> toParams() {
        if (TextUtils.isEmpty(idCard)) {
            idCard = "";
        }

        if (null == memberUserToken) {
            memberUserToken = "";
        }

        if (null == realName) {
            realName = "";
        }

        if (null == phoneNum) {
            phoneNum = "";
        }

        // 证件类型，默认身份证
        if (TextUtils.isEmpty(certificatesType)) {
            certificatesType = "ID_CARD";
        }

        HashMap<String, Object> params = ParamMapBuilder.ofFourPairs("idCard", idCard, "informationId", informationId,
                "memberUserToken", memberUserToken,
                "name", realName);

        // The helper takes four pairs, so the last three keys are added afterwards.
        params.put("phoneNum", phoneNum);
        params.put("certificatesType", certificatesType);
        params.put("scene", scene);
        return params;
    }

    public static class RealNameSubmitConfig extends RequestConfig {

        public RealNameSubmitConfig(RealName realName) {
            super(realName.toParams(), null);
        }

        @Override
        public String getPath() {
            return "/user/saveIdCard";
        }

        @Override
        public Type getResultType() {
            return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
        }
    }
}
