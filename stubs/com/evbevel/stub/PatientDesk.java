package com.evbevel.stub;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app backend's profile and patient (就诊人) methods, installed on an
 * {@link AppApiServer}: user.user.info and user.user.store for the signed-in user, and
 * user.userPatient.list / store / edit / delete over the user's patients (User.patients). A user
 * holds at most User.patientLimit patients, at most one of them the default; an ID number is
 * 18 characters holding a real birth date, and each patient's ID number appears once per user.
 */
public final class PatientDesk {
    private final AppApiServer server;
    private int nextId = 1;

    public PatientDesk(AppApiServer server) {
        this.server = server;
        server.method("user.user.info", this::info);
        server.method("user.user.store", this::storeUser);
        server.method("user.userPatient.list", (call, p) -> call.user.patients);
        server.method("user.userPatient.store", this::store);
        server.method("user.userPatient.edit", this::edit);
        server.method("user.userPatient.delete", this::delete);
    }

    private Object info(AppApiServer.Call call, Map<String, String> p) {
        AppApiServer.User user = call.user;
        int free = user.patientLimit - user.patients.size();
        return AppApiServer.map("username", user.username, "sex", user.sex, "birthday", user.birthday,
                "company_name", user.companyName, "is_allow_add", free > 0 ? "1" : "0", "can_add_patient_user_num", free);
    }

    private Object storeUser(AppApiServer.Call call, Map<String, String> p) {
        String username = AppApiServer.require(p, "username");
        String sex = sex(p);
        String birthday = birthday(p.get("birthday"));
        call.user.username = username;
        call.user.sex = sex;
        call.user.birthday = birthday;
        return AppApiServer.map();
    }

    private Object store(AppApiServer.Call call, Map<String, String> p) {
        List<Map<String, String>> patients = call.user.patients;
        String name = p.getOrDefault("patient_name", "");
        if (name.isEmpty()) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "请输入就诊人姓名");
        }
        String idCard = p.getOrDefault("id_card", "").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]") || !validDate(idCard.substring(6, 10) + "-"
                + idCard.substring(10, 12) + "-" + idCard.substring(12, 14))) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "请输入正确的身份证号");
        }
        String sex = sex(p);
        String birthday = birthday(p.get("birthday"));
        for (Map<String, String> patient : patients) {
            if (patient.get("id_card").equals(idCard)) {
                throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "该就诊人已存在");
            }
        }
        if (patients.size() >= call.user.patientLimit) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "最多可添加" + call.user.patientLimit + "个就诊人");
        }
        Map<String, String> patient = add(call.user, name, idCard, sex, birthday, "1".equals(p.get("is_default")));
        return AppApiServer.map("patient_id", patient.get("patient_id"));
    }

    /** Gives the user a patient as a stored one; the first is the default whatever isDefault says. */
    public Map<String, String> addPatient(AppApiServer.User user, String name, String idCard, String sex,
                                          String birthday, boolean isDefault) {
        synchronized (server) {
            return add(user, name, idCard, sex, birthday, isDefault);
        }
    }

    private Map<String, String> add(AppApiServer.User user, String name, String idCard, String sex, String birthday,
                                    boolean isDefault) {
        Map<String, String> patient = new LinkedHashMap<>();
        patient.put("patient_id", String.valueOf(nextId++));
        patient.put("user_id", user.mobile);
        patient.put("patient_name", name);
        patient.put("encrypt_patient_name", name.charAt(0) + "*".repeat(name.length() - 1));
        patient.put("id_card", idCard);
        patient.put("birthday", birthday);
        patient.put("age", String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears()));
        patient.put("company_name", user.companyName);
        patient.put("created_at", LocalDate.now().toString());
        setSex(patient, sex);
        user.patients.add(patient);
        setDefault(user.patients, patient, isDefault || user.patients.size() == 1);
        return patient;
    }

    private Object edit(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> patient = find(call, p);
        setSex(patient, sex(p));
        setDefault(call.user.patients, patient, "1".equals(p.get("is_default")));
        return AppApiServer.map();
    }

    private Object delete(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> patient = find(call, p);
        List<Map<String, String>> patients = call.user.patients;
        patients.remove(patient);
        if ("1".equals(patient.get("is_default")) && !patients.isEmpty()) {
            setDefault(patients, patients.get(0), true);
        }
        return AppApiServer.map();
    }

    private static Map<String, String> find(AppApiServer.Call call, Map<String, String> p) {
        return patient(call, AppApiServer.require(p, "patient_id"));
    }

    /** The user's patient of that id. */
    static Map<String, String> patient(AppApiServer.Call call, String id) {
        for (Map<String, String> patient : call.user.patients) {
            if (patient.get("patient_id").equals(id)) {
                return patient;
            }
        }
        throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "就诊人不存在");
    }

    /** The one default patient of the list, or none made default when isDefault is false. */
    private static void setDefault(List<Map<String, String>> patients, Map<String, String> patient, boolean isDefault) {
        for (Map<String, String> other : patients) {
            if (isDefault || other == patient) {
                boolean on = isDefault && other == patient;
                other.put("is_default", on ? "1" : "0");
                other.put("is_default_name", on ? "是" : "否");
            }
        }
    }

    private static void setSex(Map<String, String> patient, String sex) {
        patient.put("sex", sex);
        patient.put("sex_name", "1".equals(sex) ? "男" : "女");
    }

    private static String sex(Map<String, String> p) {
        String sex = p.getOrDefault("sex", "");
        if (!sex.equals("1") && !sex.equals("2")) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "请选择性别");
        }
        return sex;
    }

    private static String birthday(String birthday) {
        if (birthday == null || !validDate(birthday) || LocalDate.parse(birthday).isAfter(LocalDate.now())) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "请选择正确的出生日期");
        }
        return birthday;
    }

    private static boolean validDate(String date) {
        try {
            LocalDate.parse(date);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
