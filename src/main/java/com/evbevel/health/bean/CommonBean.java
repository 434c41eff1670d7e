package com.evbevel.health.bean;

/**
 * The envelope every answer shares: code 0 is success, 40002 an expired token, and msg the
 * server's text. data is left to each screen's own bean.
 */
public class CommonBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
