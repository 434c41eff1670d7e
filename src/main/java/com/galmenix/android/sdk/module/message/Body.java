/*
 * Holds the order id, command and sender id of a message body that is parsed from JSON.
 */
package com.galmenix.android.sdk.module.message;

import app.log.Logger;

import com.google.gson.Gson;

import java.io.Serializable;

public class Body implements Serializable {
    public String orderId;
    public String command;
    // the sender's user id (an IM message names it)
    public long uuid;

    /**
     * On any parsing exception the error is logged and an empty Body is returned, with null
     * strings and uuid 0.
     */
    public static Body get(String json) {
        try {
            return new Gson().fromJson(json, Body.class);
        } catch (Exception e) {
            Logger.d("HH:Parser body json error:" + e.getLocalizedMessage());
        }
        return new Body();
    }
}
