/*
 * Holds a parsed reply with an int code, a msg string and a list of DataBean entries, each
 * carrying dict_item, dict_sub_val and dict_sub_val_ext as text. Nothing is checked or defaulted,
 * so data is null when the list was never set.
 */
package com.evbevel.health.bean;

import java.util.List;

public class SysDictBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the list by reference without copying, so later changes to the passed list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String dict_item;
        private String dict_sub_val;
        private String dict_sub_val_ext;

        public String getDict_item() {
            return dict_item;
        }

        public String getDict_sub_val() {
            return dict_sub_val;
        }

        public String getDict_sub_val_ext() {
            return dict_sub_val_ext;
        }

        public void setDict_item(String dict_item) {
            this.dict_item = dict_item;
        }

        public void setDict_sub_val(String dict_sub_val) {
            this.dict_sub_val = dict_sub_val;
        }

        public void setDict_sub_val_ext(String dict_sub_val_ext) {
            this.dict_sub_val_ext = dict_sub_val_ext;
        }
    }
}
