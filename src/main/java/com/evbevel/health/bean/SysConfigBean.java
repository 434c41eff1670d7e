/*
 * Holds a parsed reply with an int code, a msg string and one DataBean payload that groups six
 * configuration entries, each a config_name and config_val pair. Five entries have their own
 * nested class, and the sixth, informed_consent_hehuan, uses the shared ConfigBean; all six
 * classes have the same two fields. AppTimeBean alone converts its value, because its getter
 * parses the stored text into a long. Everything else is stored and returned unchanged, so an
 * absent entry reads as null.
 */
package com.evbevel.health.bean;

public class SysConfigBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }
    private String msg;

    /**
     * A primitive int, so it reads as 0 when never set.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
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

    public static class DataBean {

        private AppTimeBean app_time;

        private HealthPrivacyPolicyBean health_privacy_policy;

        private InformedConsentBean informed_consent;

        private MemberAgreementBean member_agreement;

        private PrivacyPolicyBean privacy_policy;

        /**
         * Typed with the generic ConfigBean rather than a class of its own; the shape is the same,
         * so its value is read the same way as the other entries.
         */
        private ConfigBean informed_consent_hehuan;

        public ConfigBean getInformed_consent_hehuan() {
            return informed_consent_hehuan;
        }

        public void setInformed_consent_hehuan(ConfigBean informed_consent_hehuan) {
            this.informed_consent_hehuan = informed_consent_hehuan;
        }

        public AppTimeBean getApp_time() {
            return app_time;
        }

        public HealthPrivacyPolicyBean getHealth_privacy_policy() {
            return health_privacy_policy;
        }

        public InformedConsentBean getInformed_consent() {
            return informed_consent;
        }

        public MemberAgreementBean getMember_agreement() {
            return member_agreement;
        }

        public PrivacyPolicyBean getPrivacy_policy() {
            return privacy_policy;
        }

        public void setApp_time(AppTimeBean app_time) {
            this.app_time = app_time;
        }

        public void setHealth_privacy_policy(HealthPrivacyPolicyBean health_privacy_policy) {
            this.health_privacy_policy = health_privacy_policy;
        }

        public void setInformed_consent(InformedConsentBean informed_consent) {
            this.informed_consent = informed_consent;
        }

        public void setMember_agreement(MemberAgreementBean member_agreement) {
            this.member_agreement = member_agreement;
        }

        public void setPrivacy_policy(PrivacyPolicyBean privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        /**
         * Generic name and value pair; both getters return the stored Strings unchanged.
         */
        public static class ConfigBean {
            private String config_name;
            private String config_val;

            public String getConfig_name() {
                return config_name;
            }

            public String getConfig_val() {
                return config_val;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public void setConfig_val(String config_val) {
                this.config_val = config_val;
            }
        }
        /**
         * Its value is kept as a String but read back as a long, so the setter takes text while
         * the getter returns a number.
         */
        public static class AppTimeBean {
            private String config_name;
            private String config_val;

            public String getConfig_name() {
                return config_name;
            }

            /**
             * Returns 0 when the text is null or empty, otherwise Long.parseLong: "300" gives 300
             * and "-5" gives -5, while " 300" or "3.5" throw NumberFormatException, which is not
             * caught here. So 0 also stands for a value that was never configured. Parsing runs on
             * every call, and nothing is cached.
             */
            public long getConfig_val() {
                return config_val == null || config_val.length() == 0 ? 0 : Long.parseLong(config_val);
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            /**
             * Accepts any text, including non-numeric values; the error surfaces only later, when
             * getConfig_val parses it.
             */
            public void setConfig_val(String config_val) {
                this.config_val = config_val;
            }
        }

        /**
         * This class and the three after it repeat ConfigBean's two fields exactly and differ only
         * in type, so each value must be read through the getter of its own entry.
         */
        public static class HealthPrivacyPolicyBean {
            private String config_name;
            private String config_val;

            public String getConfig_name() {
                return config_name;
            }

            public String getConfig_val() {
                return config_val;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public void setConfig_val(String config_val) {
                this.config_val = config_val;
            }
        }

        public static class InformedConsentBean {
            private String config_name;
            private String config_val;

            public String getConfig_name() {
                return config_name;
            }

            public String getConfig_val() {
                return config_val;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public void setConfig_val(String config_val) {
                this.config_val = config_val;
            }
        }

        public static class MemberAgreementBean {
            private String config_name;
            private String config_val;

            public String getConfig_name() {
                return config_name;
            }

            public String getConfig_val() {
                return config_val;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public void setConfig_val(String config_val) {
                this.config_val = config_val;
            }
        }

        public static class PrivacyPolicyBean {
            private String config_name;
            private String config_val;

            public String getConfig_name() {
                return config_name;
            }

            public String getConfig_val() {
                return config_val;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public void setConfig_val(String config_val) {
                this.config_val = config_val;
            }
        }
    }
}
