package com.evbevel.health.bean;

import java.util.List;

/**
 * home.home.index: the cards in service, the cards waiting for activation and the AI page.
 */
public class HomeIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ServiceCarBean> in_service;
        private List<ServiceCarBean> wait_active;
        private String ai_html;

        public List<ServiceCarBean> getIn_service() {
            return in_service;
        }

        public List<ServiceCarBean> getWait_active() {
            return wait_active;
        }

        public String getAi_html() {
            return ai_html;
        }
    }
}
