/*
 * Holds the bind-info reply; only DataBean is Serializable, so it, not the outer wrapper, is what
 * can go into an Intent, and that also requires each list element to be Serializable.
 */
package com.evbevel.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * service.service.bindPatientInfo: the card's channel, how many patients it serves, how many are
 * bound and which. DataBean travels in an Intent, hence Serializable.
 */
public class BindPatientInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String channel_provider;
        /**
         * Counts arrive as strings; compare or subtract them only after parsing, which throws
         * NumberFormatException on non-numeric text such as null or blank.
         */
        private String service_user_num;
        private String has_bind_num;
        private List<UserPatientListBean.DataBean> has_bind_parients;

        public String getChannel_provider() {
            return channel_provider;
        }

        public void setChannel_provider(String channel_provider) {
            this.channel_provider = channel_provider;
        }

        public String getService_user_num() {
            return service_user_num;
        }

        public void setService_user_num(String service_user_num) {
            this.service_user_num = service_user_num;
        }

        public String getHas_bind_num() {
            return has_bind_num;
        }

        public void setHas_bind_num(String has_bind_num) {
            this.has_bind_num = has_bind_num;
        }

        public List<UserPatientListBean.DataBean> getHas_bind_parients() {
            return has_bind_parients;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes to that list show
         * through here.
         */
        public void setHas_bind_parients(List<UserPatientListBean.DataBean> has_bind_parients) {
            this.has_bind_parients = has_bind_parients;
        }
    }
}
