package com.evbevel.health.bean;

/**
 * home.home.mall: the address of the mall page.
 */
public class DicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mall_html_url;

        public String getMall_html_url() {
            return mall_html_url;
        }
    }
}
