package com.evbevel.health.bean;

import java.util.List;

/**
 * service.service.list: one page of the user's service cards.
 */
public class ServiceListBean {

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

        private List<ServiceCarBean> list;

        public List<ServiceCarBean> getList() {
            return list;
        }
    }
}
