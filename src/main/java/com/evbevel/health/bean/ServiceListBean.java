package com.evbevel.health.bean;

import java.util.List;

/**
 * service.service.list: one page of the user's service cards.
 */
public class ServiceListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ServiceCarBean> list;

        public List<ServiceCarBean> getList() {
            return list;
        }
    }
}
