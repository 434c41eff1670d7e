package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

/**
 * A rating tag: good ones are offered for five stars, the others below.
 */
public class RateContent implements Serializable {
    public String content;
    public boolean good;

    public boolean isGood() {
        return good;
    }
}
