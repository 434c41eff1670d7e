package com.evbevel.health.bean;

/**
 * home.home.mall: the address of the mall page.
 */
public class DicBean {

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

        private String mall_html_url;

        public String getMall_html_url() {
            return mall_html_url;
        }
    }
}
