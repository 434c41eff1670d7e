/*
 * Holds a parsed reply with an int code, a msg string and a list of patient DataBean entries. Each
 * entry stores patient, company, identity and audit fields as text plus a local select flag, and
 * it extends BaseObservable so data binding can watch it. Only patient_name is wired for binding:
 * its getter is @Bindable and returns "" for null, and its setter fires notifyPropertyChanged.
 * Entries implement Serializable, but the outer reply does not.
 */
package com.evbevel.health.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

public class UserPatientListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Because BaseObservable is not Serializable, Java serialization writes only this class's
     * fields, and a deserialized copy is built through BaseObservable's no-argument constructor
     * with no listeners attached.
     */
    public static class DataBean extends BaseObservable implements Serializable {

        private String age;
        private String birthday;
        private String company_id;
        private String company_name;
        private String created_at;
        private String created_by;
        /**
         * Separate from patient_name and not derived from it; setting one leaves the other
         * unchanged.
         */
        private String encrypt_patient_name;
        /**
         * Kept as text exactly as set, with no format check; age is likewise not computed from
         * birthday.
         */
        private String id_card;
        /**
         * is_default and is_default_name, like sex and sex_name, are independent fields that the
         * class does not keep consistent.
         */
        private String is_default;
        private String is_default_name;
        private String patient_id;
        private String patient_name;
        private String sex;
        private String sex_name;
        private String updated_at;
        private String updated_by;
        private String user_id;
        //是否选中
        private boolean select;

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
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

        public String getEncrypt_patient_name() {
            return encrypt_patient_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getIs_default_name() {
            return is_default_name;
        }

        public String getPatient_id() {
            return patient_id;
        }

        @Bindable
        public String getPatient_name() {
            // Returns "" for a null name so that a bound view shows empty text instead of null.
            return patient_name == null ? "" : patient_name;
        }

        public String getSex() {
            return sex;
        }

        public String getSex_name() {
            return sex_name;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public String getUser_id() {
            return user_id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public void setEncrypt_patient_name(String encrypt_patient_name) {
            this.encrypt_patient_name = encrypt_patient_name;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public void setIs_default_name(String is_default_name) {
            this.is_default_name = is_default_name;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
            // Fires after the field is set, so listeners that read getPatient_name see the new
            // value; the fixed id must match the binding id generated for this property.
            notifyPropertyChanged(3);
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSex_name(String sex_name) {
            this.sex_name = sex_name;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
