package com.galmenix.android.sdk.module.setting;

/**
 * The rows of the settings screen.
 */
public enum SettingType {
    VIP, BUY_VIP, SECTION, MEDIC, CODE, ORDER, ADDRESS
}
