package com.evbevel.health.bean;

/**
 * passport.login.imgCode: code is the text the image shows, captcha the image's address.
 */
public class ImageCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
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
