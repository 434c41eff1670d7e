/*
 * Holds a response envelope made of an int code, a message and a DataBean payload of seven string
 * fields, exposed through plain getters and setters. The payload's flag-like fields, such as
 * is_pop and is_jump_h5, are strings rather than booleans, so callers must compare their text.
 */
package com.evbevel.health.bean;

public class ChannelCheckBean {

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

    public static class DataBean {

        private String channel_provider;
        private String hehuan_token;
        private String is_hehuan_pop;
        private String is_jump_h5;
        private String is_pop;
        private String jump_h5_url;
        private String need_hehuan_bind;

        /**
         * channel_provider and hehuan_token are returned as stored and may be null, while the five
         * getters after them map null to "".
         */
        public String getChannel_provider() {
            return channel_provider;
        }

        public String getHehuan_token() {
            return hehuan_token;
        }

        /**
         * Because null becomes "", a call such as getIs_hehuan_pop().equals(x) never throws, and
         * an absent value behaves exactly like an empty one.
         */
        public String getIs_hehuan_pop() {
            return is_hehuan_pop==null ? "" : is_hehuan_pop;
        }

        public String getIs_jump_h5() {
            return is_jump_h5==null ? "" : is_jump_h5;
        }

        public String getIs_pop() {
            return is_pop==null ? "" : is_pop;
        }

        /**
         * An absent URL reads as "", so a caller should check isEmpty() before using it rather
         * than testing for null.
         */
        public String getJump_h5_url() {
            return jump_h5_url==null ? "" : jump_h5_url;
        }

        public String getNeed_hehuan_bind() {
            return need_hehuan_bind==null ? "" : need_hehuan_bind;
        }

        public void setChannel_provider(String channel_provider) {
            this.channel_provider = channel_provider;
        }

        public void setHehuan_token(String hehuan_token) {
            this.hehuan_token = hehuan_token;
        }

        public void setIs_hehuan_pop(String is_hehuan_pop) {
            this.is_hehuan_pop = is_hehuan_pop;
        }

        public void setIs_jump_h5(String is_jump_h5) {
            this.is_jump_h5 = is_jump_h5;
        }

        public void setIs_pop(String is_pop) {
            this.is_pop = is_pop;
        }

        public void setJump_h5_url(String jump_h5_url) {
            this.jump_h5_url = jump_h5_url;
        }

        public void setNeed_hehuan_bind(String need_hehuan_bind) {
            this.need_hehuan_bind = need_hehuan_bind;
        }
    }
}
