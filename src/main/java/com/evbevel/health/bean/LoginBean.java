/*
 * Holds the login answer in three levels: getData gives the token, and getUser_info gives the name
 * and company. Nothing here assigns the fields, so data or user_info can be null and callers must
 * check before reading them.
 */
package com.evbevel.health.bean;

/**
 * passport.login.login: the access token and the user's name and company.
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String access_token;
        private UserInfoBean user_info;

        public String getAccess_token() {
            return access_token;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean {

            private String username;
            private String company_name;

            public String getUsername() {
                return username;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
