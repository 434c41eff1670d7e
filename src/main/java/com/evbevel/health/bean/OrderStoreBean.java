/*
 * Holds a parsed reply made of an integer code, a text msg and one DataBean payload. The payload
 * carries doctor and patient identifiers, an rtc_type string and an RtcBean with channel, token
 * and timing values, and the RtcBean in turn holds a TurnBean with a username and password pair.
 * Every class here only stores values through getters and setters, with no checks, defaults or
 * conversion, so a missing field reads back as null, or 0 for code and timestamp. Only RtcBean and
 * TurnBean implement Serializable, so they can be serialized without the outer reply.
 */
package com.evbevel.health.bean;

import java.io.Serializable;
import java.util.List;

public class OrderStoreBean {

    /**
     * A primitive int, so an absent value reads as 0 rather than null; a caller cannot tell a
     * missing code from a real 0 by this field alone.
     */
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
     * Not Serializable, unlike the RtcBean it holds, so Java serialization of a DataBean throws
     * NotSerializableException; only the RtcBean can be serialized this way.
     */
    public static class DataBean {

        private String doctor_id;
        private String patient_number;
        private String patient_sn;
        private RtcBean rtc;
        private String rtc_type;

        public String getDoctor_id() {
            return doctor_id;
        }

        public String getPatient_number() {
            return patient_number;
        }

        public String getPatient_sn() {
            return patient_sn;
        }

        public RtcBean getRtc() {
            return rtc;
        }

        public String getRtc_type() {
            return rtc_type;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public void setPatient_number(String patient_number) {
            this.patient_number = patient_number;
        }

        public void setPatient_sn(String patient_sn) {
            this.patient_sn = patient_sn;
        }

        public void setRtc(RtcBean rtc) {
            this.rtc = rtc;
        }

        public void setRtc_type(String rtc_type) {
            this.rtc_type = rtc_type;
        }

        /**
         * Serializing this object succeeds only while TurnBean stays Serializable and the list set
         * as gslb is itself serializable, such as an ArrayList.
         */
        public static class RtcBean implements Serializable {

            private String appid;
            private String channel_id;
            private String nonce;
            /**
             * A primitive long, so an unset timestamp reads as 0; no unit or clock conversion is
             * applied here.
             */
            private long timestamp;
            private String token;
            private TurnBean turn;
            /**
             * user_id and userid are two separate fields with their own accessors; neither is
             * copied from or checked against the other, so each must be set on its own.
             */
            private String user_id;
            private String userid;
            private String yian_doctor_id;
            private String yian_order_id;
            private String yian_sign;
            /**
             * The getter and setter pass the same list reference, so changes made through the
             * returned list show in this object.
             */
            private List<String> gslb;

            public String getAppid() {
                return appid;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public List<String> getGslb() {
                return gslb;
            }

            public String getNonce() {
                return nonce;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getToken() {
                return token;
            }

            public TurnBean getTurn() {
                return turn;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUserid() {
                return userid;
            }

            public String getYian_doctor_id() {
                return yian_doctor_id;
            }

            public String getYian_order_id() {
                return yian_order_id;
            }

            public String getYian_sign() {
                return yian_sign;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public void setGslb(List<String> gslb) {
                this.gslb = gslb;
            }

            public void setNonce(String nonce) {
                this.nonce = nonce;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setTurn(TurnBean turn) {
                this.turn = turn;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setYian_doctor_id(String yian_doctor_id) {
                this.yian_doctor_id = yian_doctor_id;
            }

            public void setYian_order_id(String yian_order_id) {
                this.yian_order_id = yian_order_id;
            }

            public void setYian_sign(String yian_sign) {
                this.yian_sign = yian_sign;
            }

            /**
             * Serializable so that it travels with its enclosing RtcBean; without the interface,
             * serializing an RtcBean would fail whenever turn is non-null.
             */
            public static class TurnBean implements Serializable {

                private String password;
                private String username;

                public String getPassword() {
                    return password;
                }

                public String getUsername() {
                    return username;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
