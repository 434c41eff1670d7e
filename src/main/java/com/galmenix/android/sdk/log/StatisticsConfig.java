package com.galmenix.android.sdk.log;

import internal.sdk.core.impl.base.net.config.RequestConfig;

import java.util.HashMap;

/**
 * One statistics record posted to the SDK backend as the JSON body; the answer carries no data.
 */
public class StatisticsConfig extends RequestConfig {
    public final String path;

    public StatisticsConfig(String path, HashMap<String, Object> record) {
        super(null, record);
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }
}
