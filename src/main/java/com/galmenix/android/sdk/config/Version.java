/*
 * Holds the SDK version in a public static field. setCommonV can overwrite that field, but only
 * for three product ids read from SdkConfig.
 */
package com.galmenix.android.sdk.config;

import android.text.TextUtils;

import app.config.SdkConfig;

import java.io.Serializable;

public final class Version implements Serializable {
    public static  String currentVersion = "6.5.0";
    public static String getVersion(){
        // The field is public and not final, so other code can clear it. An empty or null value is
        // replaced with "6.3.0" before it is returned.
        if(TextUtils.isEmpty(currentVersion)){
            currentVersion = "6.3.0";
        }
        return currentVersion;
    }

    public static void setCommonV(String version){
        // Empty or null input is ignored, so this method never empties the field.
        if(TextUtils.isEmpty(version)){
            return;
        }
        // The product id is read up to three times. Any id other than these three makes the call a
        // no-op.
        if(TextUtils.equals("3001", SdkConfig.getSdkProductId()) || TextUtils.equals("3010",
                SdkConfig.getSdkProductId()) || TextUtils.equals("3011", SdkConfig.getSdkProductId())){
            currentVersion = version;
        }
    }
}
