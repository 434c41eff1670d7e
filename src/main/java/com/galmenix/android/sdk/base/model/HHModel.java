package com.galmenix.android.sdk.base.model;

import java.io.Serializable;

/**
 * The backend's answer: status 200 with data, or another status with the message to show.
 */
public class HHModel<T> implements Serializable {
    public int status;
    public String message;
    public T data;

    public boolean isSuccess() {
        return status == 200;
    }
}
