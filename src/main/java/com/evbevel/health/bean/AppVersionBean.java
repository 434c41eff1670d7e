/*
 * Read-only holder for the app-version reply: the outer class only wraps DataBean, and neither
 * class has setters, so values arrive solely by populating the private fields.
 */
package com.evbevel.health.bean;

/**
 * sys.sysConfig.appVersion: the newest version, the oldest one still allowed, and the APK.
 */
public class AppVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Versions are plain strings; comparing them needs parsing, not string order, since "10"
         * sorts before "9".
         */
        private String min_version;
        private String target_version;
        private String app_file_url;
        private String app_intro;

        public String getMin_version() {
            return min_version;
        }

        public String getTarget_version() {
            return target_version;
        }

        public String getApp_file_url() {
            return app_file_url;
        }

        public String getApp_intro() {
            return app_intro;
        }
    }
}
