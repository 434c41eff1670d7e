package com.galmenix.android.sdk.config;

/**
 * The kind of device the SDK runs on.
 */
public enum DeviceType {
    NORMAL, SOUND, TV
}
