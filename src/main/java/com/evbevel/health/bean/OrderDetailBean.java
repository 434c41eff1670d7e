/*
 * Holds one order detail response: an int code, a message and a DataBean. The DataBean has
 * patient, doctor, call timing, company, status and clinical text fields, plus a list of
 * MedicineListBean rows. Every data field is a String and nothing is computed or validated, so
 * related fields such as status and status_name, or call_begin, call_end, call_time and duration,
 * are only as consistent as whatever set them. Only three doctor getters replace null with "", and
 * all the others may return null.
 */
package com.evbevel.health.bean;

import java.util.List;

public class OrderDetailBean {

    /**
     * code, data and msg are independent: nothing here ties a code value to whether data is
     * present, so callers should null-check getData() whatever the code is.
     */
    private int code;
    private DataBean data;
    private String msg;

    /**
     * Returns 0 when the code was never set, because an int field defaults to zero rather than
     * null, so a zero here cannot be told apart from a missing code.
     */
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
     * A flat record of one order. Fields that look numeric or date-like, such as patient_age,
     * duration or created_at, are kept as raw strings. A caller that needs a number must parse it,
     * for example Integer.parseInt(getPatient_age()) turns "35" into 35, and must handle null or
     * non-numeric text itself.
     */
    public static class DataBean {

        /**
         * allergy, anamnesis, illness_desc, medical_history, pseudodiagnosis, principal_action and
         * patient_suggest hold free text stored as given, with no trimming, length limit or null
         * replacement.
         */
        private String allergy;
        private String anamnesis;
        /**
         * call_begin, call_end, call_time and duration are stored separately, and no code here
         * derives duration from the two times, so calling one setter leaves the others unchanged.
         */
        private String call_begin;
        private String call_end;
        private String call_time;
        /**
         * company_id and company_name are set separately, and nothing looks one up from the other.
         */
        private String company_id;
        private String company_name;
        private String created_at;
        private String created_by;
        private String doctor_id;
        private String doctor_job_no;
        private String doctor_job_title;
        private String doctor_mobile;
        private String doctor_name;
        private String doctor_qualifications;
        private String duration;
        private String id;
        private String illness_desc;
        private String medical_history;
        private String over_at;
        private String over_by;
        /**
         * patient_age and patient_birthday are independent strings, and nothing recomputes the age
         * when the birthday is set.
         */
        private String patient_age;
        private String patient_birthday;
        private String patient_id;
        private String patient_id_card;
        private String patient_name;
        private String patient_number;
        /**
         * patient_sex_name is a separate field, not derived from patient_sex, so setting one
         * leaves the other as it was.
         */
        private String patient_sex;
        private String patient_sex_name;
        private String patient_sn;
        private String patient_suggest;
        private String principal_action;
        private String pseudodiagnosis;
        /**
         * status and status_name are likewise independent, and changing status does not update
         * status_name.
         */
        private String status;
        private String status_name;
        private String updated_at;
        private String user_id;
        private String user_mobile;
        private String user_username;
        /**
         * Stays null until set, since no constructor or getter supplies an empty list.
         */
        private List<MedicineListBean> medicine_list;

        public String getAllergy() {
            return allergy;
        }

        public String getAnamnesis() {
            return anamnesis;
        }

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

        /**
         * One of three null-guarded getters, with getDoctor_name and getDoctor_qualifications.
         * Each turns null into "", so these values can be concatenated into text without producing
         * the word null. getDoctor_job_title and getDoctor_mobile, by contrast, return null as is.
         */
        public String getDoctor_job_no() {
            return doctor_job_no==null ? "" : doctor_job_no;
        }

        public String getDoctor_job_title() {
            return doctor_job_title;
        }

        public String getDoctor_mobile() {
            return doctor_mobile;
        }

        public String getDoctor_name() {
            return doctor_name==null ? "" : doctor_name;
        }

        public String getDoctor_qualifications() {
            return doctor_qualifications==null ? "" : doctor_qualifications;
        }

        public String getDuration() {
            return duration;
        }

        /**
         * Returns the id as a string, so ids should be compared with equals, since == on strings
         * compares references.
         */
        public String getId() {
            return id;
        }

        public String getIllness_desc() {
            return illness_desc;
        }

        public String getMedical_history() {
            return medical_history;
        }

        /**
         * Returns the stored list itself, not a copy, and may return null, so iterate only after a
         * null check. A detail whose medicine_list was never set gives null here, not an empty
         * list.
         */
        public List<MedicineListBean> getMedicine_list() {
            return medicine_list;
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

        public String getPatient_suggest() {
            return patient_suggest;
        }

        public String getPrincipal_action() {
            return principal_action;
        }

        public String getPseudodiagnosis() {
            return pseudodiagnosis;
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
         * Setters assign directly with no side effects, so they can be called in any order and
         * repeated, and the last call wins.
         */
        public void setAllergy(String allergy) {
            this.allergy = allergy;
        }

        public void setAnamnesis(String anamnesis) {
            this.anamnesis = anamnesis;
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

        public void setDoctor_job_no(String doctor_job_no) {
            this.doctor_job_no = doctor_job_no;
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

        public void setDoctor_qualifications(String doctor_qualifications) {
            this.doctor_qualifications = doctor_qualifications;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIllness_desc(String illness_desc) {
            this.illness_desc = illness_desc;
        }

        public void setMedical_history(String medical_history) {
            this.medical_history = medical_history;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes to that list are
         * visible through getMedicine_list.
         */
        public void setMedicine_list(List<MedicineListBean> medicine_list) {
            this.medicine_list = medicine_list;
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

        public void setPatient_suggest(String patient_suggest) {
            this.patient_suggest = patient_suggest;
        }

        public void setPrincipal_action(String principal_action) {
            this.principal_action = principal_action;
        }

        public void setPseudodiagnosis(String pseudodiagnosis) {
            this.pseudodiagnosis = pseudodiagnosis;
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
         * One medicine row of medicine_list. Like its parent it holds only strings, including
         * medicine_num, and none of its getters guard against null.
         */
        public static class MedicineListBean {

            private String approve_code;
            private String created_at;
            private String created_by;
            private String id;
            private String medicine_name;
            /**
             * medicine_num is text: a quantity such as "2" must be parsed by the caller, and a
             * null or non-numeric value makes Integer.parseInt throw.
             */
            private String medicine_num;
            private String medicine_sku;
            /**
             * patient_sn also appears on the parent DataBean, and nothing here checks that a row's
             * value matches its parent's.
             */
            private String patient_sn;
            private String updated_at;
            private String updated_by;
            private String use_desc;

            public String getApprove_code() {
                return approve_code;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCreated_by() {
                return created_by;
            }

            /**
             * This id and the id on the parent DataBean are separate fields of separate objects,
             * so sharing a name does not make them the same value.
             */
            public String getId() {
                return id;
            }

            public String getMedicine_name() {
                return medicine_name;
            }

            public String getMedicine_num() {
                return medicine_num;
            }

            public String getMedicine_sku() {
                return medicine_sku;
            }

            public String getPatient_sn() {
                return patient_sn;
            }

            /**
             * created_at, updated_at, created_by and updated_by are plain strings: no setter
             * stamps them automatically, so they change only when set explicitly.
             */
            public String getUpdated_at() {
                return updated_at;
            }

            public String getUpdated_by() {
                return updated_by;
            }

            public String getUse_desc() {
                return use_desc;
            }

            public void setApprove_code(String approve_code) {
                this.approve_code = approve_code;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMedicine_name(String medicine_name) {
                this.medicine_name = medicine_name;
            }

            public void setMedicine_num(String medicine_num) {
                this.medicine_num = medicine_num;
            }

            public void setMedicine_sku(String medicine_sku) {
                this.medicine_sku = medicine_sku;
            }

            public void setPatient_sn(String patient_sn) {
                this.patient_sn = patient_sn;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setUpdated_by(String updated_by) {
                this.updated_by = updated_by;
            }

            /**
             * Like every setter here, stores the value as given, including null or empty text,
             * with no trimming or validation.
             */
            public void setUse_desc(String use_desc) {
                this.use_desc = use_desc;
            }
        }
    }
}
