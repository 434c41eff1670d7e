package com.evbevel.health.bean;

/**
 * service.service.bindPatient: a HEHUAN card also answers the consult token.
 */
public class BindPatientBean {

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

        private String hehuan_token;

        public String getHehuan_token() {
            return hehuan_token;
        }
    }
}
