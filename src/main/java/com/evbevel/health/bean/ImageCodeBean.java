package com.evbevel.health.bean;

/**
 * passport.login.imgCode: code is the text the image shows, captcha the image's address.
 */
public class ImageCodeBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String code;
        private String captcha;

        public String getCode() {
            return code;
        }

        public String getCaptcha() {
            return captcha;
        }
    }
}
