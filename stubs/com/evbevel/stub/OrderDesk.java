package com.evbevel.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the app's backend stand-in (AppApiServer): the video-consultation orders. It keeps the
 * dictionaries of durations and symptoms, the doctors on duty (AppDoctor) and the orders, and
 * answers: sys.sysDict.dictAll (a dictionary by dict_item), patient.patientOrder.store (an order
 * for a patient bound to a card in service (ServiceDesk, PatientDesk), with a free doctor and the
 * call fields of the card's channel: YIAN for TRTC + IM, aliyun for Ali RTC), .list (the user's orders, newest first,
 * by status and patient, paged), .detail (an order with its doctor and record), .yianCallBegin (the
 * call is answered), .yianCancel (the call ends: type 1 answered, 0 not), .ringoff (the Ali RTC
 * call ends: type 0 answered, 1 still ringing) and
 * .patientPic (a case picture of the order, kept); it serves each doctor's certificate image.
 */
public final class OrderDesk {
    public static final String[] STATUS_NAMES = {"", "待接诊", "问诊中", "已完成", "已取消"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final AppApiServer server;
    private final Map<String, List<String>> dictionaries = new HashMap<>();
    public final List<AppDoctor> doctors = new ArrayList<>();
    /** Orders by patient_sn, in the order placed. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** The case pictures received for each patient_sn. */
    public final Map<String, List<byte[]>> pictures = new HashMap<>();
    private int next = 1;

    public OrderDesk(AppApiServer server) {
        this.server = server;
        dictionaries.put("illness_duration", List.of("一周内", "一月内", "半年内", "半年以上"));
        dictionaries.put("illness_desc", List.of("发热", "咳嗽", "头痛", "腹泻", "皮疹"));
        doctors.add(new AppDoctor("D1001", "王明", "110101", "主治医师"));
        doctors.add(new AppDoctor("D1002", "陈静", "110102", "副主任医师"));
        server.method("sys.sysDict.dictAll", this::dictAll);
        server.method("patient.patientOrder.store", this::store);
        server.method("patient.patientOrder.list", this::list);
        server.method("patient.patientOrder.detail", (call, p) -> detail(order(call, p)));
        server.method("patient.patientOrder.yianCallBegin", this::callBegin);
        server.method("patient.patientOrder.yianCancel", this::callEnd);
        server.method("patient.patientOrder.ringoff", this::ringoff);
        server.method("patient.patientOrder.patientPic", this::patientPic);
        server.serve("/qualification/", this::qualification);
    }

    /**
     * Places an order as patient.patientOrder.store does and ends its call at once: answered (it
     * then has a replay) or not. The answer is its patient_sn.
     */
    public String placeEnded(AppApiServer.User user, String orderProductId, String patientId, String illness,
                             String duration, boolean answered) {
        synchronized (server) {
            AppApiServer.Call call = new AppApiServer.Call(user, null);
            Map<String, String> p = new HashMap<>();
            p.put("order_product_id", orderProductId);
            p.put("patient_id", patientId);
            p.put("illness_desc", illness);
            p.put("duration", duration);
            p.put("patient_sn", (String) ((Map<?, ?>) store(call, p)).get("patient_sn"));
            p.put("type", answered ? "1" : "0");
            callEnd(call, p);
            return p.get("patient_sn");
        }
    }

    /**
     * The doctor's record of a finished consultation: diagnosis, advice and the medicines as name,
     * count pairs. The complaint and history come from the order.
     */
    public void writeRecord(String patientSn, String diagnosis, String suggest, Object... medicines) {
        synchronized (server) {
            Map<String, Object> order = orders.get(patientSn);
            order.put("pseudodiagnosis", diagnosis);
            order.put("patient_suggest", suggest);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < medicines.length; i += 2) {
                list.add(AppApiServer.map("patient_sn", patientSn, "medicine_name", medicines[i],
                        "medicine_num", String.valueOf(medicines[i + 1])));
            }
            order.put("medicine_list", list);
            order.put("is_case_info", "1");
        }
    }

    // —— the jobs ——

    private Object dictAll(AppApiServer.Call call, Map<String, String> p) {
        String item = p.getOrDefault("dict_item", "");
        List<Object> list = new ArrayList<>();
        for (String value : dictionaries.getOrDefault(item, List.of())) {
            list.add(AppApiServer.map("dict_item", item, "dict_sub_val", value, "dict_sub_val_ext", value));
        }
        return list;
    }

    private Object store(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> card = card(call, p.get("order_product_id"));
        if (!"3".equals(card.get("status"))) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "服务不可用");
        }
        String patientId = p.getOrDefault("patient_id", "");
        if (!List.of(card.getOrDefault("bind_patient_ids", "").split(",")).contains(patientId)) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "就诊人未绑定该服务");
        }
        if (p.getOrDefault("illness_desc", "").isEmpty() || p.getOrDefault("duration", "").isEmpty()) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "请填写症状和持续时间");
        }
        AppDoctor doctor = null;
        for (AppDoctor d : doctors) {
            if (d.order == null) {
                doctor = d;
                break;
            }
        }
        if (doctor == null) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "暂无医生接诊，请稍后再试");
        }
        int n = next++;
        Map<String, String> patient = PatientDesk.patient(call, patientId);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", String.valueOf(n));
        order.put("patient_sn", "PS" + LocalDate.now().toString().replace("-", "") + (1000 + n));
        order.put("patient_number", String.valueOf(n));
        order.put("user", call.user);
        order.put("order_product_id", card.get("order_product_id"));
        order.put("patient_id", patientId);
        order.put("patient_name", patient.get("patient_name"));
        order.put("encrypt_patient_name", patient.get("encrypt_patient_name"));
        order.put("patient_sex", patient.get("sex"));
        order.put("patient_sex_name", patient.get("sex_name"));
        order.put("patient_age", patient.get("age"));
        order.put("patient_birthday", patient.get("birthday"));
        order.put("illness_desc", p.get("illness_desc"));
        order.put("duration", p.get("duration"));
        order.put("created_at", LocalDateTime.now().format(TIME));
        order.put("doctor_id", doctor.id);
        order.put("doctor_name", doctor.name);
        order.put("doctor_job_no", doctor.jobNo);
        order.put("doctor_job_title", doctor.jobTitle);
        order.put("doctor_qualifications", server.url() + "/qualification/" + doctor.id + ".png");
        order.put("is_case_info", "0");
        order.put("video_url", "");
        status(order, 1);
        String userId = "app_" + call.user.mobile;
        String channel = card.get("provider_code");
        Map<String, Object> rtc = new LinkedHashMap<>();
        if ("YIAN".equals(channel)) {
            rtc.put("user_id", userId);
            rtc.put("yian_sign", server.hex(16));
            rtc.put("yian_order_id", "YA" + (100000 + n));
            rtc.put("yian_doctor_id", doctor.id);
        } else if ("aliyun".equals(channel)) {
            rtc.put("appid", "standin-app");
            rtc.put("channel_id", "CH" + (100000 + n));
            rtc.put("userid", userId);
            rtc.put("nonce", server.hex(8));
            rtc.put("timestamp", System.currentTimeMillis() / 1000 + 24 * 3600);
            rtc.put("token", server.hex(16));
            rtc.put("gslb", List.of(server.url() + "/gslb"));
            rtc.put("turn", AppApiServer.map("username", userId, "password", server.hex(8)));
        }
        order.put("rtc_type", channel);
        order.put("rtc", rtc);
        orders.put((String) order.get("patient_sn"), order);
        doctor.ring(order);
        return AppApiServer.map("patient_sn", order.get("patient_sn"), "patient_number", order.get("patient_number"),
                "doctor_id", doctor.id, "rtc_type", channel, "rtc", rtc);
    }

    private Object list(AppApiServer.Call call, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
        String status = p.getOrDefault("status", "");
        String patientId = p.getOrDefault("patient_id", "");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (order.get("user") == call.user && (status.isEmpty() || status.equals(order.get("status")))
                    && (patientId.isEmpty() || patientId.equals(order.get("patient_id")))) {
                mine.add(0, order);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            rows.add(view(mine.get(i)));
        }
        return AppApiServer.map("page", String.valueOf(page), "page_size", String.valueOf(size),
                "has_next", mine.size() > page * size ? "1" : "0", "list", rows);
    }

    private Object detail(Map<String, Object> order) {
        Map<String, Object> detail = view(order);
        for (String key : new String[]{"principal_action", "medical_history", "anamnesis", "allergy", "pseudodiagnosis", "patient_suggest"}) {
            detail.putIfAbsent(key, "");
        }
        if ("1".equals(order.get("is_case_info"))) {
            detail.put("principal_action", order.get("illness_desc"));
            detail.put("medical_history", "症状持续" + order.get("duration"));
            detail.put("anamnesis", "无");
            detail.put("allergy", "无");
        }
        detail.putIfAbsent("medicine_list", List.of());
        return detail;
    }

    private Object callBegin(AppApiServer.Call call, Map<String, String> p) {
        Map<String, Object> order = order(call, p);
        if ("1".equals(order.get("status"))) {
            status(order, 2);
            order.put("call_begin", LocalDateTime.now().format(TIME));
        }
        return AppApiServer.map();
    }

    private Object ringoff(AppApiServer.Call call, Map<String, String> p) {
        Map<String, String> end = new HashMap<>(p);
        end.put("type", "0".equals(p.get("type")) ? "1" : "0");
        return callEnd(call, end);
    }

    private Object callEnd(AppApiServer.Call call, Map<String, String> p) {
        Map<String, Object> order = order(call, p);
        String type = p.getOrDefault("type", "");
        if (!"1".equals(order.get("status")) && !"2".equals(order.get("status"))) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "问诊已结束");
        }
        LocalDateTime now = LocalDateTime.now();
        order.put("call_end", now.format(TIME));
        if ("1".equals(type)) {
            if (!order.containsKey("call_begin")) {
                order.put("call_begin", order.get("created_at"));
            }
            order.put("call_time", String.valueOf(java.time.Duration.between(
                    LocalDateTime.parse((String) order.get("call_begin"), TIME), now).getSeconds()));
            order.put("video_url", server.url() + "/page/replay_" + order.get("patient_sn") + ".html");
            status(order, 3);
        } else {
            status(order, 4);
        }
        for (AppDoctor doctor : doctors) {
            if (doctor.order == order) {
                doctor.free();
            }
        }
        return AppApiServer.map();
    }

    private Object patientPic(AppApiServer.Call call, Map<String, String> p) {
        Map<String, Object> order = order(call, p);
        byte[] file = server.files().get("file");
        if (file == null || file.length == 0) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "请选择图片");
        }
        pictures.computeIfAbsent((String) order.get("patient_sn"), k -> new ArrayList<>()).add(file);
        return AppApiServer.map("url", server.url() + "/page/pic_" + order.get("patient_sn") + ".html");
    }

    /** A doctor's practising certificate: a PNG with the doctor's name and job number. */
    private void qualification(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        AppDoctor doctor = doctors.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null);
        AppApiServer.sendPicture(exchange, doctor == null ? null : doctor.name + " " + doctor.jobTitle + " " + doctor.jobNo, 320, 200, 12);
    }

    // —— helpers ——

    private Map<String, String> card(AppApiServer.Call call, String orderProductId) {
        for (Map<String, String> card : call.user.cards) {
            if (card.get("order_product_id").equals(orderProductId)) {
                return card;
            }
        }
        throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "服务不存在");
    }

    private Map<String, Object> order(AppApiServer.Call call, Map<String, String> p) {
        Map<String, Object> order = orders.get(p.getOrDefault("patient_sn", ""));
        if (order == null || order.get("user") != call.user) {
            throw new AppApiServer.Failure(AppApiServer.CODE_FAILED, "问诊单不存在");
        }
        return order;
    }

    /** The order as the app reads it: every field but the owner and the call fields. */
    private static Map<String, Object> view(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.remove("user");
        view.remove("rtc");
        return view;
    }

    private static void status(Map<String, Object> order, int status) {
        order.put("status", String.valueOf(status));
        order.put("status_name", STATUS_NAMES[status]);
    }
}
