/*
 * Holds the product settings parsed from JSON. Two of the settings arrive as nested JSON text, and
 * tvConfig() and jsonConfig() parse that text again into their own typed objects on demand.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The product's settings from /sdkConfig/getConfig. tvConfig and jsonConfig come as JSON text.
 */
public class RemoteConfig implements Serializable {
    // seconds
    public long changeDoctorTime;
    public boolean isBuyDrug;
    public boolean isFaceOAuth;
    public String tvConfig;
    public String jsonConfig;

    public TvConfig tvConfig() {
        // Parses again with a new Gson on every call, so each call returns a separate object. Null
        // or empty text returns null, so callers must check for null.
        return TextUtils.isEmpty(tvConfig) ? null : new Gson().fromJson(tvConfig, TvConfig.class);
    }

    public JsonConfig jsonConfig() {
        return TextUtils.isEmpty(jsonConfig) ? null : new Gson().fromJson(jsonConfig, JsonConfig.class);
    }

    public static class TvConfig implements Serializable {
        public String doctorVideoBg;

        public String getDoctorVideoBg() {
            return doctorVideoBg;
        }
    }

    public static class JsonConfig implements Serializable {
        /**
         * Stays false when the field is missing from the JSON text, because Gson leaves absent
         * primitives at their defaults.
         */
        public boolean needAuthProtocol;
    }
}
