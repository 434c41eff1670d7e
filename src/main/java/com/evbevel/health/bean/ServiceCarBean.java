/*
 * Holds one service-product record as twenty-nine String fields covering activation, order,
 * product, provider, price, service period, validity and update details, each with a plain getter
 * and setter. No field is parsed, validated or defaulted, with one exception: getProduct_name
 * turns a null name into an empty string. The class implements Serializable and every field is a
 * String, so a whole instance can be serialized without extra work. Any numeric, date or flag
 * meaning of a field is left to the caller, which must convert the text itself.
 */
package com.evbevel.health.bean;

import java.io.Serializable;

public class ServiceCarBean implements Serializable {

    /**
     * active_status, allow_active and allow_use are kept as raw text, so any test on them is a
     * string comparison that must match the exact value, and null means the value was never set.
     */
    private String active_at;
    private String active_status;
    private String allow_active;
    private String allow_use;
    private String expire_intro;
    private String order_product_id;
    private String order_sn;
    private String product_id;
    private String product_name;
    private String product_pic;
    private String product_pic_url;
    private String provider_code;
    private String provider_id;
    private String provider_name;
    /**
     * Prices are Strings, so comparing or summing them needs parsing first; compared as text,
     * "9.00" sorts after "10.00" because '9' is greater than '1'.
     */
    private String purchase_price;
    private String sale_price;
    /**
     * Stored as received text, with no time zone or format handling here.
     */
    private String service_expire_at;
    private String service_main_user;
    private String service_main_user_type;
    /**
     * service_month and service_user_num hold counts as text; Integer.parseInt on them throws
     * NumberFormatException for empty or non-numeric values, so callers must check before parsing.
     */
    private String service_month;
    private String service_status;
    private String service_user_num;
    private String share_user_intro;
    private String status;
    private String updated_at;
    private String updated_by;
    private String user_id;
    /**
     * valid_end_at and valid_start_at are kept as text, with no check that the start comes before
     * the end.
     */
    private String valid_end_at;
    private String valid_start_at;

    /**
     * Apart from getProduct_name, every getter returns its field unchanged, so any of them can
     * return null when the value was never set.
     */
    public String getActive_at() {
        return active_at;
    }

    public String getActive_status() {
        return active_status;
    }

    public String getAllow_active() {
        return allow_active;
    }

    public String getAllow_use() {
        return allow_use;
    }

    public String getExpire_intro() {
        return expire_intro;
    }

    public String getOrder_product_id() {
        return order_product_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getProduct_id() {
        return product_id;
    }

    /**
     * Returns "" when product_name is null, so callers can concatenate or measure the name without
     * a null check; the stored field itself stays null.
     */
    public String getProduct_name() {
        return product_name == null ? "" : product_name;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public String getProduct_pic_url() {
        return product_pic_url;
    }

    public String getProvider_code() {
        return provider_code;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getService_expire_at() {
        return service_expire_at;
    }

    public String getService_main_user() {
        return service_main_user;
    }

    public String getService_main_user_type() {
        return service_main_user_type;
    }

    public String getService_month() {
        return service_month;
    }

    public String getService_status() {
        return service_status;
    }

    public String getService_user_num() {
        return service_user_num;
    }

    public String getShare_user_intro() {
        return share_user_intro;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getValid_end_at() {
        return valid_end_at;
    }

    public String getValid_start_at() {
        return valid_start_at;
    }

    public void setActive_at(String active_at) {
        this.active_at = active_at;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    public void setAllow_active(String allow_active) {
        this.allow_active = allow_active;
    }

    public void setAllow_use(String allow_use) {
        this.allow_use = allow_use;
    }

    public void setExpire_intro(String expire_intro) {
        this.expire_intro = expire_intro;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Stores null as given; the mapping to an empty string happens only on read, in
     * getProduct_name.
     */
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public void setProduct_pic_url(String product_pic_url) {
        this.product_pic_url = product_pic_url;
    }

    public void setProvider_code(String provider_code) {
        this.provider_code = provider_code;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setService_expire_at(String service_expire_at) {
        this.service_expire_at = service_expire_at;
    }

    public void setService_main_user(String service_main_user) {
        this.service_main_user = service_main_user;
    }

    public void setService_main_user_type(String service_main_user_type) {
        this.service_main_user_type = service_main_user_type;
    }

    public void setService_month(String service_month) {
        this.service_month = service_month;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public void setService_user_num(String service_user_num) {
        this.service_user_num = service_user_num;
    }

    public void setShare_user_intro(String share_user_intro) {
        this.share_user_intro = share_user_intro;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setValid_end_at(String valid_end_at) {
        this.valid_end_at = valid_end_at;
    }

    public void setValid_start_at(String valid_start_at) {
        this.valid_start_at = valid_start_at;
    }
}
