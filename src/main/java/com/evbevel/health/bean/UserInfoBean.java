/*
 * Holds the account answer, read through getData. Every field has only a getter, so each value
 * comes from how the instance was filled, and any String field may be null.
 */
package com.evbevel.health.bean;

/**
 * user.user.info: the account's own data; sex is "1" or "2".
 */
public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String sex;
        private String birthday;
        private String company_name;
        private String is_allow_add;
        /**
         * This is an int, so when it is never set it reads 0, not null like the String fields. A
         * caller cannot tell an unset count from a real count of 0.
         */
        private int can_add_patient_user_num;

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getIs_allow_add() {
            return is_allow_add;
        }

        public int getCan_add_patient_user_num() {
            return can_add_patient_user_num;
        }
    }
}
