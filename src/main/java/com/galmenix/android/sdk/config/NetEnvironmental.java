/*
 * Reports test mode by delegating to SdkConfig's dev-mode flag.
 */
package com.galmenix.android.sdk.config;

import app.config.SdkConfig;

public class NetEnvironmental {
    public static boolean isTest(){
        return SdkConfig.isDevMode();
    }
}
