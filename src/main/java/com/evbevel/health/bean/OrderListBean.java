/*
 * Holds one page of an order list response: an int code, a message and a DataBean with paging
 * fields and a list of ListBean rows. Each row repeats most order fields of the detail record. It
 * drops the allergy, history and diagnosis text and the medicine list, and adds
 * encrypt_patient_name, is_case_info and video_url. All values are Strings with no parsing or
 * checks, and only getIs_case_info and getVideo_url turn null into "".
 */
package com.evbevel.health.bean;

import java.util.List;

public class OrderListBean {

    /**
     * As an int, code reads 0 when never set, so an absent code and a literal 0 look the same to
     * callers.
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
     * Paging values are strings, so has_next, page and page_size must be parsed or compared as
     * text by the caller. For example, parsing page "3" and page_size "20" gives 3 and 20, while a
     * null or non-numeric value makes Integer.parseInt throw.
     */
    public static class DataBean {

        /**
         * has_next is not a boolean and nothing here maps its text to true or false. Callers must
         * compare it against the text the sender uses, and a null value needs its own check.
         */
        private String has_next;
        private String page;
        private String page_size;
        private List<ListBean> list;

        public String getHas_next() {
            return has_next;
        }

        /**
         * Returns the stored list reference itself, which is null when no list was set, so check
         * before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getPage() {
            return page;
        }

        public String getPage_size() {
            return page_size;
        }

        public void setHas_next(String has_next) {
            this.has_next = has_next;
        }

        /**
         * Stores the given list without copying, so later additions to it appear in getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        /**
         * One summary row per order in the page. Like the detail payload it holds only strings,
         * and most getters return null for absent fields.
         */
        public static class ListBean {

            private String call_begin;
            private String call_end;
            private String call_time;
            private String company_id;
            private String company_name;
            private String created_at;
            private String created_by;
            private String doctor_id;
            private String doctor_job_title;
            private String doctor_mobile;
            private String doctor_name;
            private String duration;
            /**
             * encrypt_patient_name sits beside patient_name as its own field, and nothing here
             * derives one from the other, so which one to show is left to the caller.
             */
            private String encrypt_patient_name;
            private String id;
            private String illness_desc;
            private String is_case_info;
            private String over_at;
            private String over_by;
            /**
             * patient_age and patient_birthday are separate strings, and setting the birthday does
             * not update the age.
             */
            private String patient_age;
            private String patient_birthday;
            private String patient_id;
            private String patient_id_card;
            private String patient_name;
            private String patient_number;
            /**
             * patient_sex and patient_sex_name are likewise independent, so both must be set for a
             * consistent row.
             */
            private String patient_sex;
            private String patient_sex_name;
            private String patient_sn;
            /**
             * status and status_name are independent strings, and setting status does not update
             * status_name.
             */
            private String status;
            private String status_name;
            private String updated_at;
            private String user_id;
            private String user_mobile;
            private String user_username;
            private String video_url;

            public String getCall_begin() {
                return call_begin;
            }

            public String getCall_end() {
                return call_end;
            }

            public String getCall_time() {
                return call_time;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCreated_by() {
                return created_by;
            }

            public String getDoctor_id() {
                return doctor_id;
            }

            public String getDoctor_job_title() {
                return doctor_job_title;
            }

            public String getDoctor_mobile() {
                return doctor_mobile;
            }

            /**
             * Unlike the detail bean's getDoctor_name, this getter does not replace null.
             * Concatenating it into text would show the word null for a row without a doctor name.
             */
            public String getDoctor_name() {
                return doctor_name;
            }

            public String getDuration() {
                return duration;
            }

            public String getEncrypt_patient_name() {
                return encrypt_patient_name;
            }

            /**
             * Returns the row id as text, so match it against other ids with equals, since ==
             * compares string references.
             */
            public String getId() {
                return id;
            }

            public String getIllness_desc() {
                return illness_desc;
            }

            /**
             * is_case_info reads as "" when absent, so a caller can call equals on it without a
             * null check, and an absent value and an empty one look the same.
             */
            public String getIs_case_info() {
                return is_case_info==null ? "" : is_case_info;
            }

            public String getOver_at() {
                return over_at;
            }

            public String getOver_by() {
                return over_by;
            }

            public String getPatient_age() {
                return patient_age;
            }

            public String getPatient_birthday() {
                return patient_birthday;
            }

            public String getPatient_id() {
                return patient_id;
            }

            public String getPatient_id_card() {
                return patient_id_card;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public String getPatient_number() {
                return patient_number;
            }

            public String getPatient_sex() {
                return patient_sex;
            }

            public String getPatient_sex_name() {
                return patient_sex_name;
            }

            public String getPatient_sn() {
                return patient_sn;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public String getUser_username() {
                return user_username;
            }

            /**
             * An absent video_url reads as "", so callers should test isEmpty() rather than null
             * to decide whether a row has a video.
             */
            public String getVideo_url() {
                return video_url==null ? "" : video_url;
            }

            public void setCall_begin(String call_begin) {
                this.call_begin = call_begin;
            }

            public void setCall_end(String call_end) {
                this.call_end = call_end;
            }

            public void setCall_time(String call_time) {
                this.call_time = call_time;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }

            public void setDoctor_id(String doctor_id) {
                this.doctor_id = doctor_id;
            }

            public void setDoctor_job_title(String doctor_job_title) {
                this.doctor_job_title = doctor_job_title;
            }

            public void setDoctor_mobile(String doctor_mobile) {
                this.doctor_mobile = doctor_mobile;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            /**
             * duration, call_begin, call_end and call_time are set separately, so a call here
             * never recomputes the others.
             */
            public void setDuration(String duration) {
                this.duration = duration;
            }

            /**
             * Stores the value as given, with no transformation, so it reads back unchanged.
             */
            public void setEncrypt_patient_name(String encrypt_patient_name) {
                this.encrypt_patient_name = encrypt_patient_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIllness_desc(String illness_desc) {
                this.illness_desc = illness_desc;
            }

            public void setIs_case_info(String is_case_info) {
                this.is_case_info = is_case_info;
            }

            public void setOver_at(String over_at) {
                this.over_at = over_at;
            }

            public void setOver_by(String over_by) {
                this.over_by = over_by;
            }

            public void setPatient_age(String patient_age) {
                this.patient_age = patient_age;
            }

            public void setPatient_birthday(String patient_birthday) {
                this.patient_birthday = patient_birthday;
            }

            public void setPatient_id(String patient_id) {
                this.patient_id = patient_id;
            }

            public void setPatient_id_card(String patient_id_card) {
                this.patient_id_card = patient_id_card;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public void setPatient_number(String patient_number) {
                this.patient_number = patient_number;
            }

            public void setPatient_sex(String patient_sex) {
                this.patient_sex = patient_sex;
            }

            public void setPatient_sex_name(String patient_sex_name) {
                this.patient_sex_name = patient_sex_name;
            }

            public void setPatient_sn(String patient_sn) {
                this.patient_sn = patient_sn;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public void setUser_username(String user_username) {
                this.user_username = user_username;
            }

            /**
             * Like every setter in the row, stores the value as given. Passing null is allowed and
             * later reads back as "" through getVideo_url.
             */
            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }
}
