/*
 * Holds a response envelope made of an int code, a message and one DataBean payload, with plain
 * getters and setters and no checks of its own. The payload carries order identifiers as strings,
 * a list of ServiceCarBean entries and two more strings. The payload is Serializable, but the
 * envelope is not.
 */
package com.evbevel.health.bean;

import java.io.Serializable;
import java.util.List;

public class ActivateCarBean {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Implements Serializable, so a DataBean can be passed on its own wherever a Serializable is
     * required, without its enclosing envelope.
     */
    public static class DataBean implements Serializable {

        private String company_order_sn;
        private String order_product_id;
        private List<ServiceCarBean> order_products;
        private String show_service_code;
        private String card_pic;

        /**
         * Only card_pic is null-guarded: a missing value reads as "", so callers can test
         * isEmpty() without a null check. Every other getter in this class may return null.
         */
        public String getCard_pic() {
            return card_pic==null ? "" : card_pic;
        }

        public String getCompany_order_sn() {
            return company_order_sn;
        }

        public String getOrder_product_id() {
            return order_product_id;
        }

        public List<ServiceCarBean> getOrder_products() {
            return order_products;
        }

        public String getShow_service_code() {
            return show_service_code;
        }

        public void setCard_pic(String card_pic) {
            this.card_pic = card_pic;
        }

        public void setCompany_order_sn(String company_order_sn) {
            this.company_order_sn = company_order_sn;
        }

        public void setOrder_product_id(String order_product_id) {
            this.order_product_id = order_product_id;
        }

        public void setOrder_products(List<ServiceCarBean> order_products) {
            this.order_products = order_products;
        }

        public void setShow_service_code(String show_service_code) {
            this.show_service_code = show_service_code;
        }
    }
}
