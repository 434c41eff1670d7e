package com.evbevel.health.bean;

/**
 * service.service.bindPatient: a HEHUAN card also answers the consult token.
 */
public class BindPatientBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String hehuan_token;

        public String getHehuan_token() {
            return hehuan_token;
        }
    }
}
