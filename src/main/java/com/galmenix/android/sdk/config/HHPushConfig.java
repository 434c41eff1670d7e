package com.galmenix.android.sdk.config;

/**
 * Push settings of HHSDKOptions; the SDK sets none yet.
 */
public class HHPushConfig {
}
